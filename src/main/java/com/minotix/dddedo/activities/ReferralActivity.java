/*
 * Builds Firebase Dynamic Links that carry the signed-in user's data and hands each finished link
 * to sendInvitation, which opens an email composer with the link in plain and HTML text.
 * createDynamicLink_Basic, the method onCreate calls, builds a long link on the device and sends
 * it at once. createLink and createShortLink ask the Firebase service for a short link and send
 * the invitation only after it returns. A failed request is only logged, so no email opens.
 */
package com.minotix.dddedo.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;

public class ReferralActivity extends AppCompatActivity {


    /**
     * Last short link received in createLink's success callback. It is null until that callback
     * runs.
     */
    private Uri mInvitationUrl;

    // Crea un enlace corto y, al obtenerlo, lo envía por email como invitación
    public void createLink() {
        // The login phone number is appended straight after the "?d" query marker, with no
        // encoding.
        String link = "https://invitaciones.example/register?d" + SharedPreferencesDDDEDO.getNumeroCelularLogin(this);

        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(link))
                .setDynamicLinkDomain("invitaciones.example")
                .setAndroidParameters( new DynamicLink.AndroidParameters.Builder("com.minotix.dddedo")
                        .setMinimumVersion(125)
                        .build())
                .buildShortDynamicLink()
                .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                    @Override
                    public void onSuccess(ShortDynamicLink shortDynamicLink) {
                        // Task listeners registered without an executor run on the main thread, so
                        // sendInvitation can start an activity from here.
                        mInvitationUrl = shortDynamicLink.getShortLink();
                        sendInvitation(mInvitationUrl);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e("Error task ", e.toString());
                    }
                });


    }
    public void createLinkLargo(){
        String link = "https://invitaciones.example/register?d" + SharedPreferencesDDDEDO.getNumeroCelularLogin(this);

        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(link))
                .setDynamicLinkDomain("invitaciones.example")
                .setAndroidParameters( new DynamicLink.AndroidParameters.Builder("com.minotix.dddedo")
                        .setMinimumVersion(125)
                        .build())
                .buildShortDynamicLink();

    }
    /**
     * Long links are assembled locally by buildDynamicLink, with no network round trip, so the URI
     * is ready as soon as getUri returns.
     */
    public void createDynamicLink_Basic() {
        // The user value is URL encoded before it is added to the query.
        String deepLink = "https://invitaciones.example/?"
                + "invitedBy=" + Uri.encode(String.valueOf(SharedPreferencesDDDEDO.getDatosUsuario(this).get("usuario")))
                + "&source=referredBySharedLink";

        // The "usuario" entry of the stored user data becomes the invitedBy parameter.
        // String.valueOf turns a missing entry into the text "null" instead of failing.
        Uri dynamicLinkUri = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(deepLink))
                .setDynamicLinkDomain("invitaciones.example")
                // Open links with this app on Android
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.vtu.comunidad")
                                .build())
                .buildDynamicLink()
                .getUri();

        sendInvitation(dynamicLinkUri);
    }

    public void createShortLink(){
        String link = "https://invitaciones.example/register?d"+ SharedPreferencesDDDEDO.getNumeroCelularLogin(this);


        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(link))
                .setDynamicLinkDomain("invitaciones.example")
                .setAndroidParameters( new DynamicLink.AndroidParameters.Builder("com.vtu")
                                .setMinimumVersion(125)
                        .build())

                .buildShortDynamicLink()
                .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                    // Registered with the activity, so the listener is removed when the activity
                    // stops. A failed task is only logged.
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            // Short link created
                            Uri shortLink = task.getResult().getShortLink();
                            Uri flowchartLink = task.getResult().getPreviewLink();
                            sendInvitation(shortLink);
                        } else {
                            Log.e("Error task ", String.valueOf(task.getException()));
                        }
                    }
                });

    }

    /**
     * En este método el link creado se usa como parámetro para ser enviado por email
     * @param invitationLink enlace de invitación a enviar
     */
    public void sendInvitation(Uri invitationLink){
        String invitationLinkString = invitationLink.toString();

        String msg = "Este es el link de invitación: "+invitationLinkString;
        String msgHtml = String. format("<p>Esto es un ejemplo! Use mi <a href=\"%s\">link referido</a>!</p>",
                invitationLinkString);

        // ACTION_SENDTO with a bare "mailto:" URI limits handlers to email apps and leaves the
        // recipient for the user to fill in.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData (Uri.parse("mailto:"));
        intent. putExtra(Intent.EXTRA_SUBJECT, "Invitación a mi comunidad");
        intent. putExtra(Intent.EXTRA_TEXT, msg);
        // The HTML version sits beside the plain text, and each mail app picks the one it
        // supports.
        intent. putExtra(Intent.EXTRA_HTML_TEXT, msgHtml);

        // When no installed app handles the intent, nothing is started and the user gets no
        // message.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No layout is set. The activity only triggers the long-link invitation when it is
        // created.
        createDynamicLink_Basic();

    }

}
