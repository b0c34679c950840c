// Part of the backend stand-in (see Backend): the home page.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class HomeApi {

    /** ImageModel.eabGgfl of the home banner; "4".."7" are the four tiles under the modules, in that order. */
    static final String BANNER = "1";
    static final List<String> TILES = List.of("4", "5", "6", "7");

    private HomeApi() {
    }

    static void register(Backend backend) {
        JsonObject home = Backend.load("home.json").getAsJsonObject();
        final JsonArray images = home.getAsJsonArray("images");
        final JsonArray headlines = home.getAsJsonArray("headlines");
        for (JsonElement image : images) {
            serve(backend, image.getAsJsonObject().get("eabSlph"), 0.9f);
        }

        // DataMainBean: the banner, the headlines newest first (the app shows the first), the tiles.
        backend.route("getDataMain", r -> {
            List<JsonElement> banner = new ArrayList<>();
            List<JsonElement> tiles = new ArrayList<>();
            for (JsonElement image : images) {
                String place = image.getAsJsonObject().get("eabGgfl").getAsString();
                if (BANNER.equals(place)) {
                    banner.add(image);
                } else if (TILES.contains(place)) {
                    tiles.add(image);
                }
            }
            tiles.sort((a, b) -> TILES.indexOf(a.getAsJsonObject().get("eabGgfl").getAsString())
                    - TILES.indexOf(b.getAsJsonObject().get("eabGgfl").getAsString()));
            List<JsonElement> scrollbar = new ArrayList<>();
            headlines.forEach(scrollbar::add);
            scrollbar.sort((a, b) -> b.getAsJsonObject().get("eaaUpdt").getAsString()
                    .compareTo(a.getAsJsonObject().get("eaaUpdt").getAsString()));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("scrollbar", scrollbar);
            data.put("image", banner);
            data.put("news", tiles);
            return data;
        });
    }

    /** Serves a picture under the URL that a seed names, when it points at /files/. */
    static void serve(Backend backend, JsonElement url, float brightness) {
        if (url != null && url.getAsString().startsWith(Backend.FILES)) {
            String path = url.getAsString().substring(Backend.FILES.length());
            backend.files.put(path, picture(path.hashCode(), brightness));
        }
    }

    /**
     * A plain one-colour JPEG that stands in for a picture (served under /files/): seeds one apart
     * get hues 45° apart, and a low brightness carries white text.
     */
    private static byte[] picture(int seed, float brightness) {
        BufferedImage image = new BufferedImage(720, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(Math.floorMod(seed * 45, 360) / 360f, 0.5f, brightness));
        g.fillRect(0, 0, 720, 300);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
