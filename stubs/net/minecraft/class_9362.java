// Stand-in for the game's MaceItem.
package net.minecraft;

public class class_9362 extends class_1792 {
    public class_9362() { super(500); }
}
