/*
 * Empty FileProvider subclass; all file-sharing behavior comes from its support-library parent.
 */
package com.dorratec.consignor.app;

import android.support.v4.content.FileProvider;

public class MyMyFileProvider extends FileProvider {
}
