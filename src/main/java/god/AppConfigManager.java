/*
 * Loads the app's RemoteConfig lazily, on first request, by parsing remote_config.json from the
 * assets with Gson, then returns that cached object to later callers; a failed read caches a
 * default RemoteConfig instead.
 */
package god;

import com.google.gson.Gson;
import com.kunyu.lib.app_proxy.app.AppProxy;
import com.re.co.b.RemoteConfig;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/** Hands out the app's config, read from the JSON file that ships with the app. */
public final class AppConfigManager {
    public static final AppConfigManager INSTANCE = new AppConfigManager();
    private static final String CONFIG_FILE = "remote_config.json";
    private RemoteConfig config;

    private AppConfigManager() {
    }

    /**
     * Synchronized so two first callers cannot both parse the file or see a half-set field.
     */
    public synchronized RemoteConfig getConfig() {
        if (config == null) {
            try (Reader reader = new InputStreamReader(AppProxy.getContext().getAssets().open(CONFIG_FILE), StandardCharsets.UTF_8)) {
                config = new Gson().fromJson(reader, RemoteConfig.class);
            } catch (IOException e) {
                config = new RemoteConfig();
            }
        }
        return config;
    }
}
