// Stand-in for the game's part.
package host;

import net.minecraft.*;

public class Example {
    public static void main(String[] args) {
        String[] names = {"wood", "stone", "iron", "diamond", "gold", "netherite"};
        for (class_1834 material : class_1834.values()) {
            print(names[material.ordinal()], new class_1831(material));
        }
        print("mace", new class_9362());
        print("trident", class_1802.field_8547);
    }

    static void print(String name, class_1792 item) {
        class_1799 stack = new class_1799(item);
        System.out.println(name + ": max damage " + stack.getMaxDamage() + ", damageable " + stack.isDamageable());
    }
}
