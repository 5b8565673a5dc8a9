package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for QMUI arch's QMUIActivity (the arch module is not served): an AppCompat activity,
 * without the swipe-back gesture.
 */
public class QMUIActivity extends AppCompatActivity {
}
