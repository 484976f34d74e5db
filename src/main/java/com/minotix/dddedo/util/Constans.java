/*
 * Holds the app's shared values as public static final fields: key strings for extras, maps and
 * stored preferences, small integer codes, and base service addresses with the relative paths and
 * query fragments joined to them. It also holds opaque text values used as written. There is no
 * behavior and no instance state, so the class serves only as a namespace. Every field is a
 * primitive or a String set from a literal, so each is a compile-time constant that javac copies
 * into the classes that read it. A changed value reaches only the classes recompiled after the
 * change.
 */
package com.minotix.dddedo.util;

public class Constans {

    /**
     * Upper limit kept as an int compile-time constant; any bound check against it lives in the
     * code that reads it, not here.
     */
    public static final int CANTIDAD_MAXIMA = 99;
    public static final String APIKEY = "API_KEY_PLACEHOLDER";
    /**
     * The STR_ values are stored as literal text and nothing in this class transforms them, so
     * readers receive exactly these characters.
     */
    public static final String STR_AUTORIZATION = "Smhvbi5Nb250ZXJvOlNpODhkbWFRN2Y=";
    public static final String STR_AUTH_BANNER = "VXN1YXJpby5WdHU6Y21hJXcrQVlkYjJKK1U5X0JDcGdRcktxeFFlX3hOanI=";
    public static final String STR_AUTH_PQTES = "VXN1YXJpby5BcHA6YSNObkdaVWhEVDg0NUY5K2tuKzZ6cEQqcW5WQXRLcis=";
    public static final String STR_AUTH_PQTES_NUEVO ="YXBwOklacWpLRSNPdFJzd05IdU9aRTgkcWhiU01EN1RLJGJs";

    public static final String STR_AUTH_PQTES_NEW = "VXN1YXJpby5BcHA6SHVURCohKnIhNUpKQTZhQmNLU0s3TmcyLXVaTHY3ZTI=";
    public static final String CREDENCIALES_NEQUI = "qj66FGNVI3jYRF7uAt7FUArXT2QTtqknrOWJ9HIYGx+9ir8XkTMvBjOJiyCDpSu+0hhxxlDRYiI=";
    /**
     * Starts with an ampersand followed by a parameter name and an equals sign. It reads as a
     * parameter only when appended after a URL that already carries a query string.
     */
    public static final String CLAVECOMUNIDAD = "&clave=CLAVE_PLACEHOLDER";

    /**
     * Key strings that pass named values between writer and reader; a key matches only by exact,
     * case-sensitive text, so both sides must use the same constant.
     */
    public static final String IDBONO = "idbono";
    public static final String VALORBONO = "valorbono";
    public static final String ESTADOBONO = "estado";
    public static final String DIRECCIONPEDIDO = "direccionPedido";
    public static final String LATITUDPEDIDO = "latitudPedido";
    public static final String LONGITUDPEDIDO = "longitudPedido";
    public static final String PARAM_TIPO = "param_tipo";

    public static final String ID_CATEGORIA = "id_categoria";
    public static final String ID_SUBCATEGORIA = "id_subcategoria";
    public static final String NOMBRE = "nombre";
    public static final String CATEGORIA = "categoria";
    public static final String ID_PROVEEDOR = "id_proveedor";
    public static final String URL_IMAGEN = "URL_IMAGEN";
    public static final String URL_PAGINA = "URL_PAGINA";
    public static final String PARAM_DESCPEDIDO = "param_descTipo";

    /**
     * PARAM_REFERENCIA_PEDIDO and RTA_REFERENCIA_PEDIDO hold the same text, so either one reads
     * what the other wrote; changing only one of them splits them into two different keys.
     */
    public static final String PARAM_REFERENCIA_PEDIDO = "referencia_pedido";
    public static final String RTA_REFERENCIA_PEDIDO = "referencia_pedido";
    public static final String PARAM_REF = "param_ref";
    public static final String VALOR_FACTURA = "valor_factura";
    public static final String CATEGORIAS = "categorias";
    public static final String PROVEEDOR = "provider";
    public static final String CATEGORIAMARKET = "category";
    public static final String CATEGORIASMARKET = "categories";
    /**
     * IMAGEMARKET and IMAGEENCUESTA share one value and are interchangeable as keys; giving one a
     * new value separates them.
     */
    public static final String IMAGEMARKET = "image";
    public static final String IMAGEENCUESTA = "image";
    public static final String TYPEENCUESTA = "type";
    public static final String USERENCUESTA = "user";
    public static final String LINKENCUESTA = "item";
    public static final String LINKDYALOGO = "https://customers.dyalogo.cloud:8181/dyalogocbx/customers/dy/chat/4";
    public static final String PRODUCTOS = "productos";
    /**
     * Three product kinds with the distinct values 0, 1 and 2, so all three can serve as case
     * labels in a single switch.
     */
    public static final int PRODUCTONORMAL = 0;
    public static final int PRODUCTOOBLIGATORIO = 1;
    public static final int PRODUCTOADICIONAL = 2;
    /**
     * Promotion type codes; PROMOTIPO3HIJO is 31, distinct from 1 through 4, so a switch over all
     * five constants has no clashing labels.
     */
    public static final int PROMOTIPO1 = 1;
    public static final int PROMOTIPO2 = 2;
    public static final int PROMOTIPO3 = 3;
    public static final int PROMOTIPO4 = 4;
    public static final int PROMOTIPO3HIJO = 31;

    public static final String CREDENCIAL_NUEVA = "$2a$12$e6QytFcEiYlnWrbykmeAQu.bCH4tYwbVyq7sihzwDQ.lEmbTvpQJu";
    public static final String STR_AUTORIZACION_DATAUSER = "$2a$10$nNNnzREUbWK.h.1CyIXF/OsxQPmvoxCph6Bb3ohb2TvwzpBmuyt8i";
    public static final String CREDENCIAL_SERV_NEW = "$2a$12$fp.ieR.IszE5WDLig9tazOk2si0UmxnLFqgvqrpYhSpPVphEM6ZJu";
    public static final String URL_PAGINA_CLOSE = "https://www.canaldeseguros.com";
    public static final String URL_DESC_SEGURO = "URL_DESC_SEGURO";
    public static final String HASH_DATAPETICION = "data_peticion";

    /**
     * Balance keys, each with a distinct value, so one entry written under any of them never
     * overwrites another.
     */
    public static final String DEUDAHOY = "deudaHoy";
    public static final String DEUDAREAL = "deudaReal";
    public static final String SALDODISP = "saldoDisp";
    public static final String SALDOTOTAL = "saldoTotal";
    public static final String SALDOCONGPED = "saldoCongPed";
    public static final String SALDOSUSPTOTAL = "saldoSuspTotal";

    public static final String IMAGENPROVEEDOR = "imagenProveedor";
    public static final String IMAGENTITULO = "imagenTitulo";
    public static final String IMAGEN = "imagen";

    /**
     * Four numbered sets of title, subtitle and detail keys, where the digit in each value matches
     * the digit in the field name. For example, set 2 uses titulo2, subtitulo2 and detalle2.
     */
    public static final String PGTITULO1 = "titulo1";
    public static final String PGTITULO2 = "titulo2";
    public static final String PGTITULO3 = "titulo3";
    public static final String PGTITULO4 = "titulo4";
    public static final String PGSUBTITULO1 = "subtitulo1";
    public static final String PGSUBTITULO2 = "subtitulo2";
    public static final String PGSUBTITULO3 = "subtitulo3";
    public static final String PGSUBTITULO4 = "subtitulo4";
    public static final String PGDETALLE1 = "detalle1";
    public static final String PGDETALLE2 = "detalle2";
    public static final String PGDETALLE3 = "detalle3";
    public static final String PGDETALLE4 = "detalle4";
    public static final String URLIMAGEN = "imagenParticipe";
    public static final String CUPO = "cupo";
    public static final String NOMBRE_CATEGORIA = "nombre_categoria";
    public static final String NOMBRE_PROVEEDOR = "nombre_proveedor";
    public static final String NOMBRE_SUBCATEGORIA = "nombre_subcategoria";
    public static final String IDACTIVITY = "idactivity";
    public static final String RTABOTON = "BOTON";
    public static final String RTATITULO = "TITULO";
    public static final String RTADESCRIPCION = "DESCRIPCION";
    public static final String ECHO = "ECHO";
    public static final String ID_OFERTA = "ID_OFERTA";
    public static final String VALOR_TOTAL_PEDIDO_DTO = "valor_pedido_dto";
    public static final String VALOR_TOTAL_PEDIDO = "valor_pedido";
    public static final String VALOR_TOTAL_PEDIDO_BONO = "valor_pedido_bono";
    public static final String FACTURADOR = "FACTURADOR";
    public static final String EMISOR = "EMISOR";
    public static final String CODIGOMJ = "CODIGOMJ";
    public static final String FECHA_NAC = "FECHA_NAC";
    public static final String TIPO_DIALOGO = "TIPO_DIALOGO";
    public static final String CODIGO_BARRAS = "CODIGO_BARRAS";
    public static final String EAN13 = "EAN13";
    public static final String EMPRESA = "EMPRESA";
    public static final String FACTURA = "FACTURA";
    public static final String ID_EMPRESA_CONV = "ID_EMPRESA_CONV";
    /**
     * Ends with a question mark, so query parameters are appended straight after it without
     * another separator.
     */
    public static final String  URL_EXTRACTO = "https://apps.tienda.example:8096/Venta/Extracto_APP.aspx?";
    public static final String NUMERO_CELULAR = "NUMERO_CELULAR";
    public static final String CODIGO_VTU = "";
    public static final String OPERADOR = "OPERADOR";
    /**
     * Held as a String rather than an int, so it is compared with equals and joined as text.
     */
    public static final String CODIGO_GRUPO = "13";
    public static final String CODIGO_RTA = "CODIGO_RESPUESTA";
    public static final String RTA_SERV = "RESPUESTA_SERVICIO";
    public static final int ONYX_REQUEST_CODE = 1337;
    public static final String VLR_RETIRO_TOTAL = "VLR_RETIRO_TOTAL";
    public static final String CUENTA_MJ = "CUENTA_MJ";


    public static final String llave_encriptacion = "KEY_PLACEHOLDER";
    public static final String cred_encriptacion = "CRED_PLACEHOLDER";
    /**
     * getDatosUsuario in SharedPreferencesDDDEDO reads five of the user keys below, with "0" as
     * the default; MAP_APELLIDO is not among them.
     */
    public static final String MAP_NOMBRE = "primerNombre";
    public static final String MAP_NOMBREP = "nombreP";
    public static final String MAP_APELLIDO = "primerApellido";
    public static final String MAP_IDENTIFICACION = "identificacion";
    public static final String MAP_CORREO = "correo";
    /**
     * The value is the lowercase usuario. Preference keys are case-sensitive, so it does not
     * collide with the Usuario key that setUsuario writes in the same file.
     */
    public static final String MAP_IDUSUARIO = "usuario";
    /**
     * Role flags that getDataRoles reads as booleans; any writer must store them with putBoolean,
     * because reading a key stored with a different type throws ClassCastException.
     */
    public static final String MAP_MOVIIRED = "pagosMoviired";
    public static final String MAP_RECARGAS = "recargas";
    public static final String MAP_PQTES = "paquetes";
    public static final String MAP_NEQUI = "nequi";
    public static final String MAP_AZAR = "juegos_azar";
    public static final String MAP_QUQO = "pedido_quqo";
    public static final String MAP_TIENDA_APP = "tienda_app";
    public static final String MAP_TPAGA = "tpaga";
    public static final String MAP_TIENDA_VIRTUAL = "tiendaVirtual";
    /**
     * Base addresses that end with a slash, so the relative paths below, which have no leading
     * slash, join to them by plain concatenation.
     */
    public static final String URL_9443 = "https://api.tienda.example:9443/";
    public static final String URL_9444 = "https://api.tienda.example:9444/";
    public static final String API_URL = "https://api.tienda.example:8443/Transacciones/Transacciones/";
    public static final String URL_9451 = "https://api.tienda.example:9451/";
    public static final String API_URL_COMPADRE = "https://api.tienda.example:4431/MiCompadreService.svc/";
    public static final String API_URL_COMPADRE_LO_DESAFIA = "https://api.tienda.example:8443/Android/0.1/TareasClienteAliado/Tareas/";
    public static final String URL_SUPERLIKERS_MENU = "https://sd.superlikers.com/menu";
    public static final String URL_SUPERLIKERS_APRENDE = "https://sd.superlikers.com/aprende/";
    public static final String URL_SUPERLIKERS = "https://sd.superlikers.com/auth/token?jwt=";
    public static final String STR_AUTH = "QWNjZXNvLlByaW5jaXBhbC5Qcm9kdWNjaW9uOnpaQXF9VDhyOXBNS3JtaHxZS3pq=";

    public static final String CIUDAD_BOGOTA = "BOGOTA";
    public static final String CIUDAD_MEDELLIN = "MEDELLIN";
    public static final String PASSWORD_MJ = "PASSWORD_PLACEHOLDER";
    public static final String USUARIO_MJ = "usuario_tienda";
    /**
     * Relative paths with no leading slash and a trailing slash; concatenated onto a slash-ended
     * base they form one longer path.
     */
    public static final String URL_REGISTRO_MJ = "RegistroMJ/";
    public static final String URL_RECARGA_MJ = "RecargaMJ/";
    public static final String URL_RETIRO_MJ = "RetiroMJ/";
    public static final String API_URL_CIUDADES_MJ = "https://integracion.mijugada.co/api/";
    public static final String URL_TERMINOSMJ = "https://imagebet.blob.core.windows.net/documentos/Terminos_Condiciones.pdf";
    public static final String URL_CONSULTACODIGO_MJ = "ConsultaCodigoMJ/";
    public static final String URL_CUPOUSUARIO_MJ = "CupoMJ/";
    public static final String API_URL_NEQUI = "https://api.tienda.example:8443/Android/0.1/Servicios/Nequi/";
    public static final String API_URL_MIJUGADA = "https://api.tienda.example:4437/GeneralService.svc/";
    public static final String API_URL_GIROS = "https://api.tienda.example:9447/Android/0.1/Giros/";
    public static final String API_URL_SERVICIOS = "https://api.tienda.example:9453/Android/0.1/Servicios/";
    public static final String API_URL_PAQUETES = "https://api.tienda.example:9448/Android/0.1/Paquetes/";
    public static final String API_URL_FIRESTORE = "https://api.tienda.example:4435/GeneralService.svc/";
    /**
     * Relative paths with an inner slash, so joining one onto a base adds two path segments
     * instead of one.
     */
    public static final String URL_REGISTRO_WPLAY = "Wplay/Registro/";
    public static final String URL_RECARGA_WPLAY = "Wplay/Recarga/";
    public static final String URL_PAGOS_WPLAY = "Wplay/Retiro/";
    public static final String API_URL_RECARGAS_OPERADOR = "https://api.tienda.example:9445/Android/0.1/Servicios/Recargas/";
    public static final String API_URL_COMPADRE_LO_DESAFIA_RETOS = "https://api.tienda.example:8443/Android/0.1/TareasClienteAliado/Registrar/";
    /**
     * Each ends with a parameter name and an equals sign, so the value appended next becomes that
     * parameter's value exactly as written.
     */
    public static final String URL_CENTRALSERVICIOS = "http://retostiendas.centralservicios.co/index.jsp?codigoTendero=";
    public static final String URL_CENTRALSERVICIOS_APRENDE = "http://retostiendas.centralservicios.co/index.jsp?accion=aprendeGana&codigoTendero=";
    public static final String URL_CANALSEGUROS_PAGINA = "https://control.canaldeseguros.com/control/m.dddedo.php?";
    public static final String URL_CANALSEGUROS = "https://control.canaldeseguros.com/WebServer/";
    /**
     * Query fragments in name=value form with the value left off. URL_CANALSEGUROS_PAGINA ends
     * with a question mark so they can follow it, but neither fragment starts with an ampersand,
     * so one must go between them when both are used.
     */
    public static final String URL_CANALSEGUROS_LINEA_TENDERO = "celular_tendero=";
    public static final String URL_CANALSEGUROS_COTIZA_OFERTA = "Acc=cotizar&idoferta=";
    /**
     * REQ_SIGNUP is 1 and ONYX_REQUEST_CODE is 1337, so code that compares a returned code against
     * both can tell them apart.
     */
    public final static int REQ_SIGNUP = 1;
    /**
     * ARG_ keys name arguments by exact text, so the code that writes an argument and the code
     * that reads it share one string.
     */
    public final static String ARG_IS_ADDING_NEW_ACCOUNT = "isAddingNewAccount";
    public final static String ARG_AUTH_TOKEN_TYPE = "authTokenType";
    public final static String ARG_ACCOUNT_TYPE = "accountType";

}
