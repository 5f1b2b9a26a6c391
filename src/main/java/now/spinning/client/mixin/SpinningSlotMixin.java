/*
 * Makes the inventory slot under the mouse spin on class_465 screens. Two injections share state.
 * The method_25394 hook stores the mouse position in two unique fields at the start of each
 * render. The per-slot method_2385 hook later reads these fields to hit-test each slot with the
 * shadowed method_2378. Only a slot passing the method_7682 and method_7960 checks and lying under
 * the cursor has its original draw cancelled and replaced by a rotated model render.
 */
package now.spinning.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1087;
import net.minecraft.class_1735;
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
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public abstract class SpinningSlotMixin {

    /**
     * Declared abstract so the call below resolves to class_465's own method_2378 once the mixin
     * is applied; this class itself cannot be instantiated.
     */
    @Shadow
    protected abstract boolean method_2378(int slotLeft, int slotTop, int slotWidth, int slotHeight, double mouseX, double mouseY);

    /**
     * Holds the x from the latest method_25394 call; it stays 0 until that hook first runs, so
     * earlier hover tests use the point (0, 0).
     */
    @Unique
    private int nowSpinning$mouseX;

    @Unique
    private int nowSpinning$mouseY;

    @Inject(method = "method_25394", at = @At("HEAD"))
    private void nowSpinning$captureMouse(class_332 guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Written at the head so the values are in place for any method_2385 call made later in
        // the same render.
        this.nowSpinning$mouseX = mouseX;
        this.nowSpinning$mouseY = mouseY;
    }

    @Inject(method = "method_2385", at = @At("HEAD"), cancellable = true)
    private void nowSpinning$renderSlot(class_332 guiGraphics, class_1735 slot, CallbackInfo ci) {
        if (!slot.method_7682() || slot.method_7677().method_7960()) return;

        // Only the slot under the mouse spins
        if (!this.method_2378(slot.field_7873, slot.field_7872, 16, 16, nowSpinning$mouseX, nowSpinning$mouseY)) return;

        ci.cancel();

        class_1799 itemStack = slot.method_7677();
        class_310 minecraft = class_310.method_1551();
        class_1087 bakedModel = minecraft.method_1480().method_4019(itemStack, minecraft.field_1687, minecraft.field_1724, 0);

        int x = slot.field_7873;
        int y = slot.field_7872;

        // A slower spin: 2339 / 6.5 is about 360 degrees, so each 2340 ms cycle makes one full
        // turn, then the angle wraps to 0.
        float spinAngle = (System.currentTimeMillis() % 2340L) / 6.5F;

        class_4587 matrices = guiGraphics.method_51448();
        matrices.method_22903();
        // Adding 8 puts the rotation pivot at the centre of the 16 by 16 box tested above.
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

        // Unlike the floating mixin, no text is passed; x and y are the slot corner, used after
        // method_22909, so the decorations are not rotated.
        guiGraphics.method_51431(minecraft.field_1772, itemStack, x, y);
    }
}
