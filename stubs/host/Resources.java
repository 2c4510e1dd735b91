// Stand-in host: reads the data and assets on the classpath, as the game's resource manager would.
package host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public final class Resources {
    private static Map<String, String> lang;

    public static InputStream open(String path) {
        return Resources.class.getClassLoader().getResourceAsStream(path);
    }

    // The JSON file at a classpath path, or null when there is none.
    public static JsonObject json(String path) {
        try (InputStream in = open(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // The paths of the files under a folder of every classpath directory, that end with a suffix.
    public static List<String> list(String folder, String suffix) {
        List<String> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(Resources.class.getClassLoader().getResources(folder))) {
                if (!url.getProtocol().equals("file")) continue;
                Path root = Path.of(url.toURI()).getParent();
                try (Stream<Path> files = Files.walk(root.resolve(folder))) {
                    files.map(f -> root.relativize(f).toString().replace('\\', '/')).filter(p -> p.endsWith(suffix)).forEach(found::add);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    // The English text of a key, from every assets/<ns>/lang/en_us.json; the key itself when none has it.
    public static synchronized String translate(String key) {
        if (lang == null) {
            lang = new HashMap<>();
            for (String path : list("assets", "/lang/en_us.json")) {
                json(path).entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
            }
        }
        return lang.getOrDefault(key, key);
    }
}
