/*
 * Holds one process-wide object of mutable state that screens and helpers in the app read and
 * write between steps: recharge amounts, service and question ids, the user's identity and bank
 * data, funeral plan data, and maps and lists of value objects. The single instance is created
 * eagerly in the static field INSTANCE, the private constructor blocks any other, and getInstance
 * hands out that same object each time. A value stays put until a later write replaces it, so a
 * reader depends on some earlier caller having set it; otherwise it gets the declared default or
 * null. Most fields are public, so direct field writes and setter calls change the same storage.
 */
package com.minotix.dddedo.util;

import com.minotix.dddedo.vo.CatProdxProveedor;
import com.minotix.dddedo.vo.DatosBeneficiariosVO;
import com.minotix.dddedo.vo.DatosCompadreVO;
import com.minotix.dddedo.vo.PaquetesVONew;
import com.minotix.dddedo.vo.ProdxProveedor;
import com.minotix.dddedo.vo.RtaPedidoSolicitar;
import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Apart from the five lists near the end, every field can be reached both directly and through a
 * getter or setter that only reads or assigns it, with no checks or copies.
 */
public class Singleton {
    /**
     * Ids and amounts are kept as String, not numbers, so callers must parse them; before any
     * write, readers of these four fields get "0".
     */
    public String valorRecarga = "0";
    public String IdServicioPrincipal = "0";
    public String IdServicioDerivado  = "0";
    public String pinGenerico = "0";
    public String nombreCategoria = "";
    /**
     * These three start as "-" rather than "0" or "", so any test for a not-yet-set value must
     * compare against "-" for them.
     */
    public String idProductoBolsa = "-";
    public String idSeccionPregunta = "-";
    public String idPregunta = "-";
    /**
     * Yes/no flags are stored as the text "no" rather than as booleans, so they must be compared
     * with equals on the string.
     */
    public String isDirectTV = "no";
    /**
     * Unlike the other ids, this option starts at "1", so a reader sees "1" even if no screen has
     * chosen an option.
     */
    public String opcionPlanExequial = "1";
    /**
     * Strings given "" start empty, not null, so calling methods on them before a write does not
     * throw.
     */
    public String jsonAutorizacion = "";
    public String btnsTerminos = "";
    public String vieneCompadre = "no";

    public String numCedula = "";
    public String strApellidoUno   = "";
    public String streApellidoDos  = "";
    public String strNombre        = "";
    public String vieneGirosDddedo = "";
    public String respuestaConsulta = "";

    public String quienSeEstaRegistrando = "";
    public String tipoUsuario = "";
    public String operador = "";
    /**
     * This string starts as "1", not as "".
     */
    public String b64Minucia = "1";
    public String opcionRecargado = "0";

    /**
     * Five strings with the Recar suffix, all starting as "" and each set through its own setter.
     */
    public String bancoRecar  = "";
    public String cedulaRecar = "";
    public String cuentaRecar = "";
    public String titularRecar = "";
    public String tipoCuentaRecar = "";

    public String idCiudad = "";
    public String idDireccion = "";

    public String getBtnsTerminos() {
        return btnsTerminos;
    }

    public void setBtnsTerminos(String btnsTerminos) {
        this.btnsTerminos = btnsTerminos;
    }

    public String getBancoRecar() {
        return bancoRecar;
    }

    public void setBancoRecar(String bancoRecar) {
        this.bancoRecar = bancoRecar;
    }

    public String getCedulaRecar() {
        return cedulaRecar;
    }

    public void setCedulaRecar(String cedulaRecar) {
        this.cedulaRecar = cedulaRecar;
    }

    public String getCuentaRecar() {
        return cuentaRecar;
    }

    public void setCuentaRecar(String cuentaRecar) {
        this.cuentaRecar = cuentaRecar;
    }

    public String getTitularRecar() {
        return titularRecar;
    }

    public void setTitularRecar(String titularRecar) {
        this.titularRecar = titularRecar;
    }

    public String getTipoCuentaRecar() {
        return tipoCuentaRecar;
    }

    public void setTipoCuentaRecar(String tipoCuentaRecar) {
        this.tipoCuentaRecar = tipoCuentaRecar;
    }

    public String getIdCiudad() {
        return idCiudad;
    }

    public void setIdCiudad(String idCiudad) {
        this.idCiudad = idCiudad;
    }

    public String getIdDireccion() {
        return idDireccion;
    }

    public void setIdDireccion(String idDireccion) {
        this.idDireccion = idDireccion;
    }

    public String getOpcionRecargado() {
        return opcionRecargado;
    }

    public void setOpcionRecargado(String opcionRecargado) {
        this.opcionRecargado = opcionRecargado;
    }

    public String getB64Minucia() {
        return b64Minucia;
    }

    public void setB64Minucia(String b64Minucia) {
        this.b64Minucia = b64Minucia;
    }

    public String getOperador() {
        return operador;
    }

    public void setOperador(String operador) {
        this.operador = operador;
    }

    public String getTipoUsuario() {
        return tipoUsuario;
    }

    public void setTipoUsuario(String tipoUsuario) {
        this.tipoUsuario = tipoUsuario;
    }


    public String getQuienSeEstaRegistrando() {
        return quienSeEstaRegistrando;
    }

    public void setQuienSeEstaRegistrando(String quienSeEstaRegistrando) {
        this.quienSeEstaRegistrando = quienSeEstaRegistrando;
    }

    /**
     * The map is declared further down and stays null until setDatosParaEnviarGiro runs; the
     * getter returns the stored map itself, so edits made through it are seen by every other
     * reader.
     */
    public Map<String, String> getDatosParaEnviarGiro() {
        return datosParaEnviarGiro;
    }

    public void setDatosParaEnviarGiro(Map<String, String> datosParaEnviarGiro) {
        this.datosParaEnviarGiro = datosParaEnviarGiro;
    }

    /**
     * A field may be declared after the methods that use it; Java resolves it the same way.
     */
    public Map<String,String> datosParaEnviarGiro;

    public String getRespuestaConsulta() {
        return respuestaConsulta;
    }

    public void setRespuestaConsulta(String respuestaConsulta) {
        this.respuestaConsulta = respuestaConsulta;
    }

    /**
     * Both maps start as null, so getDataUser and getDataDestinatario return null until their
     * setters run.
     */
    public Map<String,String> dataUser;
    public Map<String,String> dataDestinatario;

    public Map<String, String> getDataUser() {
        return dataUser;
    }

    public void setDataUser(Map<String, String> dataUser) {
        this.dataUser = dataUser;
    }

    public Map<String, String> getDataDestinatario() {
        return dataDestinatario;
    }

    public void setDataDestinatario(Map<String, String> dataDestinatario) {
        this.dataDestinatario = dataDestinatario;
    }


    public String getVieneGirosDddedo() {
        return vieneGirosDddedo;
    }

    public void setVieneGirosDddedo(String vieneGirosDddedo) {
        this.vieneGirosDddedo = vieneGirosDddedo;
    }

    public String getNumCedula() {
        return numCedula;
    }

    public void setNumCedula(String numCedula) {
        this.numCedula = numCedula;
    }

    public String getStrApellidoUno() {
        return strApellidoUno;
    }

    public void setStrApellidoUno(String strApellidoUno) {
        this.strApellidoUno = strApellidoUno;
    }

    public String getStreApellidoDos() {
        return streApellidoDos;
    }

    public void setStreApellidoDos(String streApellidoDos) {
        this.streApellidoDos = streApellidoDos;
    }

    public String getStrNombre() {
        return strNombre;
    }

    public void setStrNombre(String strNombre) {
        this.strNombre = strNombre;
    }

    public String getVieneCompadre() {
        return vieneCompadre;
    }

    public void setVieneCompadre(String vieneCompadre) {
        this.vieneCompadre = vieneCompadre;
    }

    public String getJsonAutorizacion() {
        return jsonAutorizacion;
    }

    public void setJsonAutorizacion(String jsonAutorizacion) {
        this.jsonAutorizacion = jsonAutorizacion;
    }

    public String getUrlMiCompadreLePregunta() {
        return urlMiCompadreLePregunta;
    }

    public void setUrlMiCompadreLePregunta(String urlMiCompadreLePregunta) {
        this.urlMiCompadreLePregunta = urlMiCompadreLePregunta;
    }

    /**
     * Returns the stored list itself, not a copy; it is null until the setter runs.
     */
    public ArrayList<String> getListaIdsTareasMiCompadreLoDesafia() {
        return listaIdsTareasMiCompadreLoDesafia;
    }

    public void setListaIdsTareasMiCompadreLoDesafia(ArrayList<String> listaIdsTareasMiCompadreLoDesafia) {
        this.listaIdsTareasMiCompadreLoDesafia = listaIdsTareasMiCompadreLoDesafia;
    }

    public ArrayList<DatosBeneficiariosVO> getDatosBeneficiariosPlanExequialVOList() {
        return datosBeneficiariosPlanExequialVOList;
    }

    public void setDatosBeneficiariosPlanExequialVOList(ArrayList<DatosBeneficiariosVO> datosBeneficiariosPlanExequialVOList) {
        this.datosBeneficiariosPlanExequialVOList = datosBeneficiariosPlanExequialVOList;
    }

    public ArrayList<DatosCompadreVO> getDatosCompadreVOList() {
        return datosCompadreVOList;
    }

    public void setDatosCompadreVOList(ArrayList<DatosCompadreVO> datosCompadreVOList) {
        this.datosCompadreVOList = datosCompadreVOList;
    }

    /**
     * urlMiCompadreLePregunta has no initializer, so unlike most strings here it starts as null,
     * not "".
     */
    public String verMapaCompadre = "no";
    public String urlMiCompadreLePregunta;
    /**
     * These three fields have package access. Code outside com.minotix.dddedo.util reaches them only
     * through the getters and setters.
     */
    ArrayList<String> listaIdsTareasMiCompadreLoDesafia;
    ArrayList<DatosBeneficiariosVO> datosBeneficiariosPlanExequialVOList;
    ArrayList<DatosCompadreVO> datosCompadreVOList;
    public String getVerMapaCompadre() {
        return verMapaCompadre;
    }

    public void setVerMapaCompadre(String verMapaCompadre) {
        this.verMapaCompadre = verMapaCompadre;
    }


    public  String getIsDirectTV() {
        return isDirectTV;
    }

    public void setIsDirectTV(String isDirectTV) {
        this.isDirectTV = isDirectTV;
    }

    public String getIdSeccionPregunta() {
        return idSeccionPregunta;
    }

    public void setIdSeccionPregunta(String idSeccionPregunta) {
        this.idSeccionPregunta = idSeccionPregunta;
    }

    public String getIdPregunta() {
        return idPregunta;
    }

    public void setIdPregunta(String idPregunta) {
        this.idPregunta = idPregunta;
    }

    public  String getIdProductoBolsa() {
        return idProductoBolsa;
    }

    public  void setIdProductoBolsa(String idProductoBolsa) {
        this.idProductoBolsa = idProductoBolsa;
    }
    public String getNombreCategoria() {
        return nombreCategoria;
    }

    public void setNombreCategoria(String nombreCategoria) {
        this.nombreCategoria = nombreCategoria;
    }

    public String getPinGenerico() {
        return pinGenerico;
    }

    public void setPinGenerico(String pinGenerico) {
        this.pinGenerico = pinGenerico;
    }

    public String getIdServicioPrincipal() {
        return IdServicioPrincipal;
    }

    /**
     * The field name begins with a capital letter and the parameter does not, so the plain name
     * refers to the field and no this is needed.
     */
    public void setIdServicioPrincipal(String idServicioPrincipal) {
        IdServicioPrincipal = idServicioPrincipal;
    }

    public String getIdServicioDerivado() {
        return IdServicioDerivado;
    }

    public void setIdServicioDerivado(String idServicioDerivado) {
        IdServicioDerivado = idServicioDerivado;
    }

    public String getValorRecarga() {
        return valorRecarga;
    }

    public void setValorRecarga(String valorRecarga) {
        this.valorRecarga = valorRecarga;
    }

    /**
     * None of these has an initializer, so the strings start as null and the count as 0 until
     * their setters run.
     */
    public String nombreUsuarioPlanExequial;
    public String numeroCedulaUsuarioPlanExequial;
    public String emailUsuarioPlanExequial;
    public String numeroCelularUsuarioPlanExequial;
    public int numeroBeneficiariosUsuarioPlanExequial;
    public String direccionUsuarioPlanExequial;
    public String getNombreUsuarioPlanExequial() {
        return nombreUsuarioPlanExequial;
    }

    public void setNombreUsuarioPlanExequial(String nombreUsuarioPlanExequial) {
        this.nombreUsuarioPlanExequial = nombreUsuarioPlanExequial;
    }

    public String getNumeroCedulaUsuarioPlanExequial() {
        return numeroCedulaUsuarioPlanExequial;
    }

    public void setNumeroCedulaUsuarioPlanExequial(String numeroCedulaUsuarioPlanExequial) {
        this.numeroCedulaUsuarioPlanExequial = numeroCedulaUsuarioPlanExequial;
    }

    public String getEmailUsuarioPlanExequial() {
        return emailUsuarioPlanExequial;
    }

    public void setEmailUsuarioPlanExequial(String emailUsuarioPlanExequial) {
        this.emailUsuarioPlanExequial = emailUsuarioPlanExequial;
    }

    public String getNumeroCelularUsuarioPlanExequial() {
        return numeroCelularUsuarioPlanExequial;
    }

    public void setNumeroCelularUsuarioPlanExequial(String numeroCelularUsuarioPlanExequial) {
        this.numeroCelularUsuarioPlanExequial = numeroCelularUsuarioPlanExequial;
    }

    public int getNumeroBeneficiariosUsuarioPlanExequial() {
        return numeroBeneficiariosUsuarioPlanExequial;
    }

    public void setNumeroBeneficiariosUsuarioPlanExequial(int numeroBeneficiariosUsuarioPlanExequial) {
        this.numeroBeneficiariosUsuarioPlanExequial = numeroBeneficiariosUsuarioPlanExequial;
    }

    public String getDireccionUsuarioPlanExequial() {
        return direccionUsuarioPlanExequial;
    }

    public void setDireccionUsuarioPlanExequial(String direccionUsuarioPlanExequial) {
        this.direccionUsuarioPlanExequial = direccionUsuarioPlanExequial;
    }

    public String getOpcionPlanExequial() {
        return opcionPlanExequial;
    }

    public void setOpcionPlanExequial(String opcionPlanExequial) {
        this.opcionPlanExequial = opcionPlanExequial;
    }


    /**
     * Declared as HashMap rather than Map, so setDatosUsuario accepts only a HashMap, unlike
     * setDataUser, which takes any Map.
     */
    public HashMap<String,String> datosUsuario;

    public HashMap<String, String> getDatosUsuario() {
        return datosUsuario;
    }

    public void setDatosUsuario(HashMap<String, String> datosUsuario) {
        this.datosUsuario = datosUsuario;
    }

    /**
     * These five lists are private, so they can only be reached through the accessors below; each
     * is null until set.
     */
    private ArrayList<PaquetesVONew> paquetesVONews;
    private List<SubServiciosPrincipalesVO> listBalanceTemp;
    private ArrayList<CatProdxProveedor> catsProdxProveedor;
    private ArrayList<ProdxProveedor> prodxProveedors;
    private ArrayList <RtaPedidoSolicitar> arrayRtaPedidoSolicitar;
    /**
     * Created while the class initializes, so the instance exists before getInstance is first
     * called, and the JVM's class initialization makes that one object visible to every thread.
     */
    private static Singleton INSTANCE = new Singleton();

    /**
     * Private, so code outside the class can only use the instance from getInstance.
     */
    private Singleton(){}

    /**
     * Returns the same object on each call, so whatever one caller stores is what the next caller
     * reads, for as long as the class stays loaded.
     */
    public static Singleton getInstance(){
        return INSTANCE;
    }

    public ArrayList<PaquetesVONew> getPaquetesVONews() {
        return paquetesVONews;
    }

    public void setPaquetesVONews(ArrayList<PaquetesVONew> paquetesVONews) {
        this.paquetesVONews = paquetesVONews;
    }

    public List<SubServiciosPrincipalesVO> getListBalanceTemp() {
        return listBalanceTemp;
    }

    public void setListBalanceTemp(List<SubServiciosPrincipalesVO> listBalanceTemp) {
        this.listBalanceTemp = listBalanceTemp;
    }

    public ArrayList<CatProdxProveedor> getCatsProdxProveedor() {
        return catsProdxProveedor;
    }

    public void setCatsProdxProveedor(ArrayList<CatProdxProveedor> catsProdxProveedor) {
        this.catsProdxProveedor = catsProdxProveedor;
    }

    public ArrayList<ProdxProveedor> getProdxProveedors() {
        return prodxProveedors;
    }

    public void setProdxProveedors(ArrayList<ProdxProveedor> prodxProveedors) {
        this.prodxProveedors = prodxProveedors;
    }

    /**
     * Returns null until setArrayRtaPedidoSolicitar has run at least once; after that, callers
     * fill the returned list directly, since no add method exists here.
     */
    public ArrayList<RtaPedidoSolicitar> getArrayRtaPedidoSolicitar() {
        return arrayRtaPedidoSolicitar;
    }

    // Resets the list to a new empty one
    public void setArrayRtaPedidoSolicitar( ) {
        // Only the reference is replaced, so a list a caller fetched earlier keeps its old items
        // and is no longer the one the next getter call returns.
        this.arrayRtaPedidoSolicitar = new ArrayList<>();
    }

}
