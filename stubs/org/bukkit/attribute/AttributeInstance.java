// Bukkit API stand-in.
package org.bukkit.attribute;

/**
 * Base value only, from 20; Bukkit adds modifiers.
 */
public class AttributeInstance {
    private double baseValue = 20;

    public double getBaseValue() { return baseValue; }

    public void setBaseValue(double value) { baseValue = value; }
}
