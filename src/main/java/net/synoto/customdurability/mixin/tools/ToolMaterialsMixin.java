/*
 * Replaces class_1834's method_8025 so that each of six constants returns a value read from
 * CustomDurability.CONFIG. Any other constant falls through to a switch of fixed numbers.
 */
package net.synoto.customdurability.mixin.tools;

import net.synoto.customdurability.CustomDurability;
import net.minecraft.class_1832;
import net.minecraft.class_1834;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(class_1834.class)
public abstract class ToolMaterialsMixin implements class_1832 {

    /**
     * @reason override the durability of tools
     */
    @Overwrite
    public int method_8025() {
        // Casting this to Object permits an identity comparison with class_1834 constants, which
        // the mixin's own type would not compile against.
        if((Object) this == class_1834.field_8922) {
            return CustomDurability.CONFIG.durabilityForWoodenTools();
        } else if((Object) this == class_1834.field_8927) {
            return CustomDurability.CONFIG.durabilityForStoneTools();
        } else if((Object) this == class_1834.field_8923) {
            return CustomDurability.CONFIG.durabilityForIronTools();
        } else if((Object) this == class_1834.field_8930) {
            return CustomDurability.CONFIG.durabilityForDiamondTools();
        } else if((Object) this == class_1834.field_8929) {
            return CustomDurability.CONFIG.durabilityForGoldenTools();
        } else if((Object) this == class_1834.field_22033) {
            return CustomDurability.CONFIG.durabilityForNetheriteTools();
        }

        // Reached only when this matches none of the six constants above; the switch then picks a
        // fixed number, 59 for any constant without its own case.
        int durability;

        switch((class_1834) (Object) this) {
            case field_8927:
                durability = 131;
                break;

            case field_8923:
                durability = 250;
                break;
            
            case field_8930:
                durability = 1561;
                break;

            case field_8929:
                durability = 32;
                break;

            case field_22033:
                durability = 2_031;
                break;
            
            default:
                durability = 59;
                break;
        }

        return durability;
    }
}
