// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** Keeps what it is told or kicked for in messages. */
public class Player implements CommandSender, OfflinePlayer {
    public final List<String> messages = new ArrayList<>();
    public boolean online;
    public Player killer;
    private final String name;
    private final Server world;
    private final PlayerInventory inventory = new PlayerInventory();
    private final AttributeInstance maxHealth = new AttributeInstance();
    private String displayName;

    public Player(String name, Server world) {
        this.name = name;
        this.world = world;
    }

    @Override
    public String getName() { return name; }

    /**
     * Derived from the name alone here; Bukkit's UUID comes from the account.
     */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public void kickPlayer(String reason) {
        online = false;
        messages.add(reason);
        System.out.println(name + " was kicked: " + reason);
    }

    public PlayerInventory getInventory() { return inventory; }

    public ItemStack getItemInHand() { return inventory.getItemInMainHand(); }

    /**
     * Every attribute, even null, gives the one max-health instance here; Bukkit returns the
     * instance asked for.
     */
    public AttributeInstance getAttribute(Attribute attribute) { return maxHealth; }

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String name) { displayName = name; }

    public Player getKiller() { return killer; }

    public Server getWorld() { return world; }

    public Location getLocation() { return new Location(0, 64, 0); }
}
