// Stand-in for the game's ToolMaterials.
package net.minecraft;

public enum class_1834 implements class_1832 {
    /**
     * Carries only durability, unlike the game's materials, which also hold speed, damage and
     * repair data.
     */
    field_8922(59), field_8927(131), field_8923(250), field_8930(1561), field_8929(32), field_22033(2031);

    private final int durability;

    class_1834(int durability) { this.durability = durability; }
    public int method_8025() { return durability; }
}
