/*
 * Abstract activity base that gives every subclass an imageLoader field, initialised from d_2.a().
 */
package com.Evnelin.persan.persan.gallerychooser;

import android.app.Activity;

import com.a.a.b.d_2;

public abstract class BaseActivity extends Activity {
	protected d_2 imageLoader = d_2.a();
}
