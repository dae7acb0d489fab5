/*
 * Registers UriLoader.UriLoaderFactory in a Glide Registry for Uri to InputStream, alongside
 * Glide's own GlideUrl loader. Checks that it is the loader chosen for an https Uri and that its
 * load data is keyed by a GlideUrl of the same text. Also checks that it accepts http and https
 * Uris and turns down other schemes and Uris without a scheme.
 */
package app.image.uri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import java.io.InputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UriLoaderTest {

    @Test
    public void loadsHttpUrisAsGlideUrlsAndLeavesOtherSchemes() {
        Registry registry = new Registry();
        registry.append(GlideUrl.class, InputStream.class, new HttpGlideUrlLoader.Factory());
        registry.append(Uri.class, InputStream.class, new UriLoader.UriLoaderFactory());
        Uri uri = Uri.parse("https://example.com/logo.png");

        // getModelLoaders keeps only loaders whose handles() accepts the model, and UriLoader is
        // the only Uri loader registered here.
        List<ModelLoader<Uri, ?>> loaders = registry.getModelLoaders(uri);
        ModelLoader.LoadData data = loaders.get(0).buildLoadData(uri, 64, 64, new Options());

        assertTrue(loaders.get(0) instanceof UriLoader);
        assertEquals(new GlideUrl("https://example.com/logo.png"), data.sourceKey);
        UriLoader loader = (UriLoader) loaders.get(0);
        assertTrue(loader.handles(Uri.parse("http://example.com/a.png")));
        assertFalse(loader.handles(Uri.parse("ftp://example.com/a.png")));
        // Uri.parse("logo.png") has a null scheme, so it counts as neither http nor https.
        assertFalse(loader.handles(Uri.parse("logo.png")));
    }
}
