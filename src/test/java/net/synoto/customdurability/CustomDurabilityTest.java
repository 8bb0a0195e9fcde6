/*
 * Tests how settings from config/customdurability.json reach CONFIG and the game classes, with
 * nested groups run by the Enclosed runner. WithoutSettingsFile runs in the ordinary class loader
 * and checks that a missing file is recreated from the defaults. The other two groups go through
 * GameRunner, so each gets its own loader. Their @BeforeClass writes the JSON before CONFIG is
 * first touched there, and the tests then check max damage and damageability on the stub item
 * classes. All groups share one file on disk, and each writes its own content before it reads.
 */
package net.synoto.customdurability;

import com.google.gson.*;
import net.minecraft.*;

import java.nio.file.*;

import org.junit.*;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;

import static org.junit.Assert.*;

@RunWith(Enclosed.class)
public class CustomDurabilityTest {
    /**
     * Same relative path that CONFIG loads, resolved against the working directory.
     */
    static final Path FILE = Path.of("config", "customdurability.json");

    static void writeSettings(String json) throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, json);
    }

    public static class WithoutSettingsFile {
        @Test
        public void defaultsAreLoadedAndWritten() throws Exception {
            // The file is deleted before CustomDurability is initialized in this loader; the
            // CONFIG access on the next line triggers load, which writes it again.
            Files.deleteIfExists(FILE);
            assertEquals(59, CustomDurability.CONFIG.durabilityForWoodenTools());
            // Compares JSON trees rather than text, so the pretty-printed whitespace written by
            // load does not matter.
            assertEquals(new Gson().toJsonTree(CustomDurability.CONFIG), JsonParser.parseString(Files.readString(FILE)));
        }
    }

    /**
     * Reloaded in a fresh loader, so CustomDurability here initializes anew and reads the file
     * written by settings.
     */
    @RunWith(GameRunner.class)
    public static class WithSettings {
        @BeforeClass
        public static void settings() throws Exception {
            writeSettings("{\"durabilityForWoodenTools\": 10, \"unbreakableIronTools\": true, \"durabilityForMace\": 42,"
                    + " \"unbreakableTools\": {\"unbreakableToolsOther\": {\"unbreakableTrident\": true}}}");
        }

        @Test
        public void toolDurability() {
            // Wood is set to 10; stone is absent from the JSON and keeps its default of 131.
            assertEquals(10, new class_1799(new class_1831(class_1834.field_8922)).getMaxDamage());
            assertEquals(131, new class_1799(new class_1831(class_1834.field_8927)).getMaxDamage());
        }

        @Test
        public void unbreakableTools() {
            // Iron is flagged unbreakable in the JSON; diamond is not.
            assertFalse(new class_1799(new class_1831(class_1834.field_8923)).isDamageable());
            assertTrue(new class_1799(new class_1831(class_1834.field_8930)).isDamageable());
        }

        @Test
        public void maceDurabilityAndUnbreakableTrident() {
            assertEquals(42, new class_1799(new class_9362()).getMaxDamage());
            assertTrue(new class_1799(new class_9362()).isDamageable());
            // The trident is made unbreakable through the nested unbreakableToolsOther flag, while
            // the mace keeps its configured 42 and stays damageable.
            assertFalse(new class_1799(class_1802.field_8547).isDamageable());
        }
    }

    @RunWith(GameRunner.class)
    public static class WithAllToolsUnbreakable {
        @BeforeClass
        public static void settings() throws Exception {
            writeSettings("{\"unbreakableTools\": {\"unbreakableAllTools\": true}}");
        }

        @Test
        public void unbreakableMaceAndTrident() {
            // With only unbreakableAllTools set, the mace is expected to report max damage 1 and
            // to be, like the trident, not damageable.
            assertEquals(1, new class_1799(new class_9362()).getMaxDamage());
            assertFalse(new class_1799(new class_9362()).isDamageable());
            assertFalse(new class_1799(class_1802.field_8547).isDamageable());
        }
    }
}
