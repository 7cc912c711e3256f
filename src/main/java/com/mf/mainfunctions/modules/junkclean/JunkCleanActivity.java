package com.mf.mainfunctions.modules.junkclean;

import androidx.appcompat.app.AppCompatActivity;

/** This function's screen is not part of this code: the activity stands here for the home to open. */
public class JunkCleanActivity extends AppCompatActivity {
}
