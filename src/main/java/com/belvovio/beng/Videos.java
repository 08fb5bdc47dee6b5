/*
 * An empty activity that sets no content and keeps every Activity default.
 */
package com.belvovio.beng;

import android.app.Activity;

public class Videos extends Activity{

}
