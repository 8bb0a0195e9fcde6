/*
 * Holds the durability settings read from config/customdurability.json: a durability number per
 * tool material and for the mace, an unbreakable flag per material, and a nested block with an
 * all-tools flag plus mace and trident flags. When the file is absent, load first writes a
 * pretty-printed copy of the defaults, then parses the file with Gson, whose JSON keys are the
 * field names. The single instance in CONFIG is built during class initialization, so the file is
 * read once per class loader and callers read values through the accessors.
 */
package net.synoto.customdurability;

import com.google.gson.*;

import java.io.*;
import java.nio.file.*;

public class CustomDurability {
    /**
     * Built when the class is first initialized, so later edits to the file are only seen through
     * a fresh class loader.
     */
    public static final CustomDurability CONFIG = load(Path.of("config", "customdurability.json"));

    /**
     * The field initializers are the defaults: Gson creates the object through the no-argument
     * constructor and overwrites only keys present in the file, so a file holding just
     * durabilityForMace 42 keeps wooden tools at 59.
     */
    private int durabilityForWoodenTools = 59, durabilityForStoneTools = 131, durabilityForIronTools = 250, durabilityForGoldenTools = 32,
            durabilityForDiamondTools = 1561, durabilityForNetheriteTools = 2_031, durabilityForMace = 500;
    private boolean unbreakableWoodenTools, unbreakableStoneTools, unbreakableIronTools, unbreakableGoldenTools, unbreakableDiamondTools, unbreakableNetheriteTools;
    public UnbreakableTools unbreakableTools = new UnbreakableTools();

    public static class UnbreakableTools {
        private boolean unbreakableAllTools;
        /**
         * Stays in place when the file has an unbreakableTools object without
         * unbreakableToolsOther, so mace and trident then stay breakable.
         */
        public UnbreakableToolsOther unbreakableToolsOther = new UnbreakableToolsOther(false, false);

        public boolean unbreakableAllTools() { return unbreakableAllTools; }
    }

    public record UnbreakableToolsOther(boolean unbreakableMace, boolean unbreakableTrident) {
    }

    static CustomDurability load(Path file) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            if (Files.notExists(file)) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, gson.toJson(new CustomDurability()));
            }
            // An empty file makes Gson return null here instead of an object.
            return gson.fromJson(Files.readString(file), CustomDurability.class);
        } catch (IOException e) {
            // Checked exceptions cannot leave the static field initializer, so failures are
            // wrapped and surface as ExceptionInInitializerError on first use of the class.
            throw new UncheckedIOException(e);
        }
    }

    public int durabilityForWoodenTools() { return durabilityForWoodenTools; }
    public int durabilityForStoneTools() { return durabilityForStoneTools; }
    public int durabilityForIronTools() { return durabilityForIronTools; }
    public int durabilityForGoldenTools() { return durabilityForGoldenTools; }
    public int durabilityForDiamondTools() { return durabilityForDiamondTools; }
    public int durabilityForNetheriteTools() { return durabilityForNetheriteTools; }
    public int durabilityForMace() { return durabilityForMace; }
    public boolean unbreakableWoodenTools() { return unbreakableWoodenTools; }
    public boolean unbreakableStoneTools() { return unbreakableStoneTools; }
    public boolean unbreakableIronTools() { return unbreakableIronTools; }
    public boolean unbreakableGoldenTools() { return unbreakableGoldenTools; }
    public boolean unbreakableDiamondTools() { return unbreakableDiamondTools; }
    public boolean unbreakableNetheriteTools() { return unbreakableNetheriteTools; }
}
