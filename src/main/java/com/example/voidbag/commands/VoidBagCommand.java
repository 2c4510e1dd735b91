/*
 * Builds the /voidbag command tree on the given dispatcher and runs each subcommand's logic
 * inline. Help is open to everyone, while unlock, enable, disable, sharemode and view all pass a
 * permission check at level 2 first. Enable, disable and sharemode only write this class's static
 * flags, so their effect depends on other code reading those flags. Unlock writes through the
 * per-player VoidBagData, and view hands the executing player and the target's UUID to
 * VoidBag.openBag.
 */
package com.example.voidbag.commands;

import com.example.voidbag.VoidBag;
import com.example.voidbag.data.VoidBagData;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class VoidBagCommand {
    /**
     * Static, so one value covers every player and world; the enable and disable subcommands set
     * it, starting from true.
     */
    public static boolean isEnabled = true; // Is the mod enabled?
    /**
     * Static and server-wide like isEnabled; set only from the boolean argument of the sharemode
     * subcommand.
     */
    public static boolean sharedMode = false; // Is shared mode active?

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("voidbag")

                .then(Commands.m_82127_("help")
                        .executes(ctx -> {
                            // These help lines pass false as the second argument, unlike the admin
                            // subcommands, so they are not relayed to other operators.
                            CommandSourceStack source = ctx.getSource();
                            source.m_288197_(() -> Component.m_237113_("§dVoidBag Commands:"), false);
                            source.m_288197_(() -> Component.m_237113_("§7/voidbag help §f- Show this help message"), false);
                            source.m_288197_(() -> Component.m_237113_("§7/voidbag unlock [player] §f- Unlock the VoidBag without eating a Void Apple"), false);
                            source.m_288197_(() -> Component.m_237113_("§7/voidbag enable §f- Enable VoidBag functionality"), false);
                            source.m_288197_(() -> Component.m_237113_("§7/voidbag disable §f- Disable VoidBag functionality"), false);
                            source.m_288197_(() -> Component.m_237113_("§7/voidbag sharemode <true|false> §f- Toggle shared mode"), false);
                            source.m_288197_(() -> Component.m_237113_("§7/voidbag view <player> §f- View another player's VoidBag"), false);
                            return 1;
                        })
                )
                .then(Commands.m_82127_("unlock").requires(source -> source.m_6761_(2))
                        .executes(ctx -> {
                            // The form without an argument unlocks the executor, so the command
                            // source must be a player.
                            ServerPlayer player = ctx.getSource().m_81375_();
                            // VoidBagData.get keys the data by UUID in the overworld's storage, so
                            // the player's current dimension does not matter; setActivated also
                            // marks the data for saving.
                            VoidBagData.get(player.m_9236_(), player.m_20148_()).setActivated(true);
                            ctx.getSource().m_288197_(() -> Component.m_237113_("§aVoidBag unlocked for " + player.m_7755_().getString()), true);
                            return 1;
                        })
                        // Optionally allow unlocking for another player
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(ctx -> {
                                    // Same as the plain unlock, but the UUID comes from the chosen
                                    // target instead of the executor.
                                    ServerPlayer target = EntityArgument.m_91474_(ctx, "target");
                                    VoidBagData.get(target.m_9236_(), target.m_20148_()).setActivated(true);
                                    ctx.getSource().m_288197_(() -> Component.m_237113_("§aVoidBag unlocked for " + target.m_7755_().getString()), true);
                                    return 1;
                                })
                        )
                )
                .then(Commands.m_82127_("enable").requires(source -> source.m_6761_(2))
                        .executes(ctx -> {
                            // Flips the flag for everyone at once; there is no per-player switch.
                            isEnabled = true;
                            ctx.getSource().m_288197_(() -> Component.m_237113_("VoidBag functionality enabled."), true);
                            return 1;
                        })
                )
                .then(Commands.m_82127_("disable").requires(source -> source.m_6761_(2))
                        .executes(ctx -> {
                            // Only clears the shared flag; stored bags and their contents are left
                            // untouched.
                            isEnabled = false;
                            ctx.getSource().m_288197_(() -> Component.m_237113_("VoidBag functionality disabled."), true);
                            return 1;
                        })
                )
                .then(Commands.m_82127_("sharemode").requires(source -> source.m_6761_(2))
                        .then(Commands.m_82129_("active", BoolArgumentType.bool())
                                .executes(ctx -> {
                                    // Parsed by BoolArgumentType, so only true or false is
                                    // accepted, e.g. "/voidbag sharemode true" stores true.
                                    sharedMode = BoolArgumentType.getBool(ctx, "active");
                                    ctx.getSource().m_288197_(() -> Component.m_237113_("Shared mode set to: " + sharedMode), true);
                                    return 1;
                                })
                        )
                )
                .then(Commands.m_82127_("view").requires(source -> source.m_6761_(2))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(ctx -> {
                                    ServerPlayer target = EntityArgument.m_91474_(ctx, "target");
                                    // The executor is the viewer and must be a player; the target
                                    // only supplies the UUID of the bag that is opened.
                                    VoidBag.openBag(ctx.getSource().m_81375_(), target.m_20148_());
                                    return 1;
                                })
                        )
                )
        );
    }
}
