/*
 * Changes two return values of class_1799 when method_7909 gives a class_9362, using the same two
 * CustomDurability.CONFIG flags (per-mace and all-tools unbreakable). If either flag is set,
 * isDamageable returns false and getMaxDamage returns 1. Otherwise getMaxDamage returns
 * durabilityForMace().
 */
package net.synoto.customdurability.mixin.tools.other;

import net.synoto.customdurability.CustomDurability;
import net.minecraft.class_1799;
import net.minecraft.class_9362;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class MaceItemMixin {
    @Inject(method = "getMaxDamage", at = @At("RETURN"), cancellable = true)
    private void modifyMaxDamage(CallbackInfoReturnable<Integer> cir) {
        // The mixin runs as part of class_1799, so this is the stack itself. The Object cast lets
        // the compiler accept a cast from the mixin type.
        class_1799 stack = (class_1799) (Object) this;

        if (stack.method_7909() instanceof class_9362) {
            if (CustomDurability.CONFIG.unbreakableTools.unbreakableToolsOther.unbreakableMace() == false && CustomDurability.CONFIG.unbreakableTools.unbreakableAllTools() == false) cir.setReturnValue(CustomDurability.CONFIG.durabilityForMace());
            else cir.setReturnValue(1);
        }
    }

    @Inject(method = "isDamageable", at = @At("RETURN"), cancellable = true)
    private void modifyIsDamageable(CallbackInfoReturnable<Boolean> cir) {
        class_1799 stack = (class_1799) (Object) this;

        // && binds tighter than ||, so this reads (mace and per-mace flag) or (mace and all-tools
        // flag). Other items keep the original result.
        if (stack.method_7909() instanceof class_9362 && CustomDurability.CONFIG.unbreakableTools.unbreakableToolsOther.unbreakableMace() || stack.method_7909() instanceof class_9362 && CustomDurability.CONFIG.unbreakableTools.unbreakableAllTools()) {
            cir.setReturnValue(false);
        }
    }
}
