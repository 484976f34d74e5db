/*
 * Static helpers that each build a Typeface from a named font file in the app's assets; no result
 * is cached, so each call reads the file anew.
 */
package com.minotix.dddedo.util;

import android.content.Context;
import android.graphics.Typeface;

public class Tipografia {
    public static Typeface HelveticaNeueLight(Context context){
        // createFromAsset throws a RuntimeException when the named asset cannot be found.
        return Typeface.createFromAsset(context.getAssets(),"HelveticaNeue-Light_0.otf");
    }
    public static Typeface HelveticaNeueRoman(Context context){
        return Typeface.createFromAsset(context.getAssets(),"HelveticaNeue-Roman.otf");
    }
    public static Typeface HelveticaNeueBd(Context context){
        return Typeface.createFromAsset(context.getAssets(),"HelveticaNeueBd.ttf");
    }
    public static Typeface MontserratItalic(Context context){
        return Typeface.createFromAsset(context.getAssets(),"Montserrat-BlackItalic.ttf");
    }
}
