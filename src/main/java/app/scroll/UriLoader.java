/*
 * Declares loading an object from a Uri together with an InputStream.
 */
package app.scroll;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface UriLoader {
    Object load(Uri uri, InputStream options) throws IOException;
}
