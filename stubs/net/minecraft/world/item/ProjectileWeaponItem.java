// Stand-in for Minecraft's ProjectileWeaponItem: a kind of item that the bag's tabs sort by.
package net.minecraft.world.item;

public class ProjectileWeaponItem extends Item {
    public ProjectileWeaponItem(Properties properties) {
        super(properties);
    }
}
