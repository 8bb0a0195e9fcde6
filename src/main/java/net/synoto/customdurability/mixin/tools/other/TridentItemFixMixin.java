/*
 * Makes isDamageable return false for class_1799 stacks holding class_1802.field_8547 when the
 * per-trident or the all-tools unbreakable flag in CustomDurability.CONFIG is set. Every other
 * stack keeps the value already computed.
 */
package net.synoto.customdurability.mixin.tools.other;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.synoto.customdurability.CustomDurability;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1799.class)
public class TridentItemFixMixin {
    @ModifyReturnValue(method = "isDamageable", at = @At("RETURN"))
    private boolean UnbreakableTrident(boolean original) {
        class_1799 stack = (class_1799) (Object) this;
        // Grouped as (trident check and trident flag) or (trident check and all-tools flag).
        if (stack.method_7909() == class_1802.field_8547 && CustomDurability.CONFIG.unbreakableTools.unbreakableToolsOther.unbreakableTrident() || stack.method_7909() == class_1802.field_8547 && CustomDurability.CONFIG.unbreakableTools.unbreakableAllTools()) {
            return false;
        }
        return original;
    }
}
