// Stand-in host: the launcher, like running the game. It loads the mod, starts the integrated server and the
// client with the named players (the first is the local one) and plays the lines read from standard input.
package host;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

public class Launcher {
    // where everything that happens is told
    public static Consumer<String> out = System.out::println;
    public final MinecraftServer server;
    public final Minecraft client;

    public Launcher(Path world, String... players) throws Exception {
        Loader.load();
        server = new MinecraftServer(world);
        for (String name : players) server.players.add(new ServerPlayer(server, name));
        client = new Minecraft(server);
    }

    public static void print(String line) {
        out.accept(line);
    }

    public static void main(String[] args) throws Exception {
        Path world = Path.of("world");
        List<String> players = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--world")) world = Path.of(args[++i]);
            else players.add(args[i]);
        }
        if (players.isEmpty()) players.add("Steve");
        Launcher launcher = new Launcher(world, players.toArray(String[]::new));
        print("Loaded mod " + Loader.modId + " into world " + world.toAbsolutePath() + " with " + String.join(", ", players));
        for (KeyMapping key : KeyMapping.REGISTERED) {
            print("key " + Character.toString(key.key) + ": " + Resources.translate(key.name) + " (" + Resources.translate(key.category) + ")");
        }
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
            print("creative tab " + tab.location().path() + ": " + Loader.TABS.get(tab));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            if (line.isBlank()) continue;
            try {
                launcher.run(line.trim());
            } catch (Exception e) {
                print("error: " + e.getMessage());
            }
        }
        launcher.stop();
    }

    public void stop() {
        server.stop();
        print("server stopped; world saved");
    }

    // One line of input. Every action but tick and screenshot is followed by one client tick, as the game
    // loop would run on.
    public void run(String line) throws Exception {
        String[] words = line.split("\\s+");
        ServerPlayer player = client.serverPlayer();
        Level level = player.m_9236_();
        switch (words[0]) {
            case "give" -> {
                ItemStack stack = stack(words, 1);
                String given = stack.toString();
                print(player.m_150109_().m_36054_(stack) ? "gave " + given : "the inventory is full: " + stack + " left over");
            }
            case "eat" -> eat(player, level);
            case "pickup" -> {
                ItemEntity item = new ItemEntity(level, player.x, player.y, player.z, stack(words, 1));
                String picked = item.m_32055_().toString();
                if (MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, item))) {
                    print("pickup of " + picked + " cancelled" + (item.removed ? "; the item entity is gone" : ""));
                } else {
                    player.m_150109_().m_36054_(item.m_32055_());
                    print("picked up " + picked + " into the inventory");
                }
            }
            case "chest" -> {
                BlockPos pos = player.m_20183_().m_7918_(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                if (words.length > 4 || !(level.m_7702_(pos) instanceof ChestBlockEntity)) {
                    ChestBlockEntity chest = new ChestBlockEntity();
                    if (words.length > 4) chest.items.set(0, stack(words, 4));
                    level.blockEntities.put(pos, chest);
                }
                print("chest at " + pos + ": " + ((ChestBlockEntity) level.m_7702_(pos)).items.stream().filter(s -> !s.m_41619_()).toList());
            }
            case "key" -> {
                int key = GLFW.class.getField("GLFW_KEY_" + words[1].toUpperCase()).getInt(null);
                if (client.screen != null) client.screen.m_7933_(key, 0, 0);
                else KeyMapping.click(key);
            }
            case "shift" -> client.shiftDown = words[1].equals("on");
            case "type" -> line.substring(5).chars().forEach(c -> screen().charTyped((char) c));
            case "move" -> mouse(words[1], words[2]);
            case "click" -> screen().m_6375_(mouse(words[1], words[2]), client.mouseY, GLFW.GLFW_MOUSE_BUTTON_LEFT);
            case "release" -> screen().m_6348_(mouse(words[1], words[2]), client.mouseY, GLFW.GLFW_MOUSE_BUTTON_LEFT);
            case "drag" -> {
                int fromX = client.mouseX;
                int fromY = client.mouseY;
                screen().m_7979_(mouse(words[1], words[2]), client.mouseY, GLFW.GLFW_MOUSE_BUTTON_LEFT,
                        client.mouseX - fromX, client.mouseY - fromY);
            }
            case "scroll" -> screen().m_6050_(mouse(words[1], words[2]), client.mouseY, Double.parseDouble(words[3]));
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) client.tick();
                return;
            }
            case "screenshot" -> {
                ImageIO.write(client.render(), "png", new File(words[1]));
                print("saved " + words[1]);
                return;
            }
            case "as" -> command(server.player(words[1]), line.substring(line.indexOf('/') + 1));
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("unknown action " + words[0]);
                command(player, line.substring(1));
            }
        }
        client.tick();
    }

    private void command(ServerPlayer player, String command) {
        try {
            server.commands.execute(command, new CommandSourceStack(player));
        } catch (CommandSyntaxException e) {
            player.m_213846_(Component.m_237113_(e.getMessage()));
        }
    }

    // Eats the stack in the first hotbar slot, if it is food and the player may eat it now.
    private void eat(ServerPlayer player, Level level) {
        ItemStack held = player.m_150109_().m_8020_(0);
        Item item = held.m_41720_();
        if (held.m_41619_() || !item.m_41472_()) throw new IllegalStateException("nothing to eat in hand");
        // Only the food level and the always-edible flag are checked here, whereas Minecraft's
        // canEat also lets an invulnerable player eat.
        if (player.foodLevel >= 20 && !item.food.canAlwaysEat()) throw new IllegalStateException(player.name + " is not hungry");
        String eaten = held.m_41786_().getString();
        level.m_6263_(null, player.x, player.y, player.z, item.m_6061_(), SoundSource.PLAYERS, 1.0f, 1.0f);
        // Eating finishes at once here, whereas in Minecraft food is used over several ticks
        // before the item finishes.
        player.m_150109_().m_6836_(0, item.m_5922_(held, level, player));
        print(player.name + " ate " + eaten);
    }

    private ItemStack stack(String[] words, int at) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(words[at]));
        if (item == null) throw new IllegalArgumentException("unknown item " + words[at]);
        return new ItemStack(item, words.length > at + 1 ? Integer.parseInt(words[at + 1]) : 1);
    }

    private Screen screen() {
        if (client.screen == null) throw new IllegalStateException("no screen is open");
        return client.screen;
    }

    private int mouse(String x, String y) {
        client.mouseX = Integer.parseInt(x);
        client.mouseY = Integer.parseInt(y);
        return client.mouseX;
    }
}
