/*
 * Replaces the hotbar slot draw of class_329 so that only the stack held as the player's selected
 * stack spins; every other stack falls through to the original method. The handler runs at the
 * head of method_1762 and cancels it only after both early returns pass. It then renders the model
 * with its own rotation, scale and lighting, and draws the slot decorations through method_51431.
 */
package now.spinning.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1087;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class SpinningHotbarMixin {

    @Inject(method = "method_1762", at = @At("HEAD"), cancellable = true)
    private void nowSpinning$renderSlot(class_332 guiGraphics, int x, int y,
                                         class_9779 deltaTracker, class_1657 player,
                                         class_1799 itemStack, int seed, CallbackInfo ci) {
        if (itemStack.method_7960()) return;

        // Only the currently selected hotbar item spins
        if (itemStack != player.method_31548().method_7391()) return;

        ci.cancel();

        class_310 minecraft = class_310.method_1551();
        // Receives the player argument here, whereas the slot and floating mixins pass
        // minecraft.field_1724.
        class_1087 bakedModel = minecraft.method_1480().method_4019(itemStack, minecraft.field_1687, player, 0);

        // Same timing as the floating item: 5 ms per degree, so one full turn every 1800 ms.
        float spinAngle = (System.currentTimeMillis() % 1800L) / 5.0F;

        class_4587 matrices = guiGraphics.method_51448();
        matrices.method_22903();
        // The 8 pixel offset centres the 16-unit scaled model on the slot, so it turns around its
        // middle rather than its corner.
        matrices.method_46416(x + 8, y + 8, 150);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(spinAngle));
        matrices.method_22905(16.0F, -16.0F, 16.0F);

        boolean flatLighting = !bakedModel.method_24304();
        if (flatLighting) {
            class_308.method_24210();
        }

        minecraft.method_1480().method_23179(
                itemStack, class_811.field_4317, false,
                matrices, guiGraphics.method_51450(),
                0xF000F0, class_4608.field_21444, bakedModel
        );
        guiGraphics.method_51452();

        if (flatLighting) {
            class_308.method_24211();
        }
        matrices.method_22909();

        // Called after method_22909 with the unshifted x and y, so the decorations stay upright.
        guiGraphics.method_51431(minecraft.field_1772, itemStack, x, y);
    }
}
