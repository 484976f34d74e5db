/*
 * Displays the activity_prueba layout and nothing else, with no state, listeners or data.
 */
package com.minotix.dddedo.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.minotix.dddedo.R;

public class PruebaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_prueba);
    }
}
