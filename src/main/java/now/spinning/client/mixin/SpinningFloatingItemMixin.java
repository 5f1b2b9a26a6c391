/*
 * Replaces the floating-item draw of class_465 with one that spins the item and then still draws
 * its text. The handler runs at the head of method_2382. If the stack passes the method_7960
 * check, it returns and the original runs. Otherwise it cancels the original and renders the model
 * itself, using the same transform and lighting steps as the hotbar and slot mixins.
 */
package now.spinning.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1087;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_465;
import net.minecraft.class_7833;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public class SpinningFloatingItemMixin<T extends class_1703> {

    @Inject(method = "method_2382", at = @At("HEAD"), cancellable = true)
    private void nowSpinning$renderFloatingItem(class_332 guiGraphics, class_1799 itemStack, int x, int y, String text, CallbackInfo ci) {
        if (itemStack.method_7960()) return;

        ci.cancel();

        class_310 minecraft = class_310.method_1551();
        class_1087 bakedModel = minecraft.method_1480().method_4019(itemStack, minecraft.field_1687, minecraft.field_1724, 0);

        // The remainder runs from 0 to 1799 ms, so dividing by 5 gives 0 to 359.8 degrees: one
        // full turn every 1.8 seconds, and 900 ms in gives 180 degrees.
        float spinAngle = (System.currentTimeMillis() % 1800L) / 5.0F;

        class_4587 matrices = guiGraphics.method_51448();
        matrices.method_22903();
        // These two calls add up to one translation of (x + 8, y + 8, 232); the 8 is half the 16
        // used in the scale, so the rotation pivots on the item's middle.
        matrices.method_46416(0, 0, 232);
        matrices.method_46416(x + 8, y + 8, 0);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(spinAngle));
        matrices.method_22905(16.0F, -16.0F, 16.0F);

        // The flag is read once and reused after rendering, so method_24211 runs only when
        // method_24210 ran here.
        boolean flatLighting = !bakedModel.method_24304();
        if (flatLighting) {
            class_308.method_24210();
        }

        // 0xF000F0: full-bright packed light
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

        // Uses the original x and y after method_22909, so the text does not rotate with the item.
        guiGraphics.method_51432(minecraft.field_1772, itemStack, x, y, text);
    }
}
