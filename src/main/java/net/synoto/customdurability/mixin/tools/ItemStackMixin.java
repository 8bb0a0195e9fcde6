/*
 * Forces class_1799's isDamageable result to false when the stack's item is a class_1831 whose
 * method_8022() matches one of six class_1834 constants and that constant's config flag is
 * enabled. The check runs after the original method has its answer, so in every other case that
 * answer is returned unchanged.
 */
package net.synoto.customdurability.mixin.tools;

import net.synoto.customdurability.CustomDurability;
import net.minecraft.class_1799;
import net.minecraft.class_1831;
import net.minecraft.class_1834;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {
    /**
     * Injecting at RETURN with cancellable set lets setReturnValue replace the value the target
     * was about to return.
     */
    @Inject(method = "isDamageable", at = @At("RETURN"), cancellable = true)
    private void infiniteDurabilityOverride(CallbackInfoReturnable<Boolean> cir) {
        // Casting through Object is how a mixin reaches the instance it is applied to.
        class_1799 stack = (class_1799) (Object) this;
        if(stack.method_7909() instanceof class_1831) {
            class_1831 tool = (class_1831) stack.method_7909();
            // Each branch compares one constant by identity and reads its own flag; for example,
            // field_8927 with unbreakableStoneTools() false matches no branch, so the original
            // result stands.
            if(tool.method_8022() == class_1834.field_8922 && CustomDurability.CONFIG.unbreakableWoodenTools()) {
                cir.setReturnValue(false);
            } else if(tool.method_8022() == class_1834.field_8927 && CustomDurability.CONFIG.unbreakableStoneTools()) {
                cir.setReturnValue(false);
            } else if(tool.method_8022() == class_1834.field_8923 && CustomDurability.CONFIG.unbreakableIronTools()) {
                cir.setReturnValue(false);
            } else if(tool.method_8022() == class_1834.field_8929 && CustomDurability.CONFIG.unbreakableGoldenTools()) {
                cir.setReturnValue(false);
            } else if(tool.method_8022() == class_1834.field_8930 && CustomDurability.CONFIG.unbreakableDiamondTools()) {
                cir.setReturnValue(false);
            } else if(tool.method_8022() == class_1834.field_22033 && CustomDurability.CONFIG.unbreakableNetheriteTools()) {
                cir.setReturnValue(false);
            }
        }
    }
}
