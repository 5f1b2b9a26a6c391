/*
 * Intercepts method_2382 at its start and, for a non-empty stack, fills an item render state,
 * wraps it with a time-based angle in a SpinningItemRenderState and submits that through the
 * graphics object. It then calls method_51432 with the text and cancels the original. Empty stacks
 * fall through to the original method unchanged.
 */
package now.spinning.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11245;
import net.minecraft.class_11540;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_811;

import now.spinning.client.render.SpinningItemRenderState;

import org.joml.Matrix3x2f;
import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * <p>Replaces the floating item rendering in containers with a spinning variant.
 * Targets {@code method_2382}, the helper that draws the item under the cursor
 * while dragging.</p>
 */
@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public abstract class FloatingItemMixin {

    /**
     * One full turn takes this many milliseconds. HotbarSlotMixin keeps its own copy, so changing
     * one does not change the other.
     */
    private static final long NOW_SPINNING$PERIOD_MS = 2000L;

    @Inject(method = "method_2382", at = @At("HEAD"), cancellable = true)
    private void nowSpinning$renderFloatingItem(
            class_332 guiGraphics,
            class_1799 itemStack,
            int x, int y,
            @Nullable String text,
            CallbackInfo ci) {
        // Returns without cancelling, so the original method still runs for an empty stack.
        if (itemStack.method_7960()) return;

        class_310 minecraft = class_310.method_1551();

        class_11540 renderState = new class_11540();
        minecraft.method_65386().method_65598(
                renderState,
                itemStack,
                class_811.field_4317,
                minecraft.field_1687,
                minecraft.field_1724,
                0
        );

        // The Matrix3x2f copy constructor snapshots the current pose, so later changes to the
        // graphics pose do not move this item.
        class_11245 guiItemRenderState = new class_11245(
                itemStack.method_7909().method_63680().toString(),
                new Matrix3x2f(guiGraphics.method_51448()),
                renderState,
                x, y,
                guiGraphics.field_44659.method_70863()
        );

        // Wall-clock time modulo the period, scaled to degrees. For example, 500 ms into a cycle
        // gives 500 / 2000 * 360 = 90 degrees, and the angle wraps to 0 every 2000 ms.
        float angle = (float) (System.currentTimeMillis() % NOW_SPINNING$PERIOD_MS)
                / NOW_SPINNING$PERIOD_MS * 360.0F;

        // The bounds span a 16-pixel square from the item's top-left corner.
        SpinningItemRenderState spinningState = new SpinningItemRenderState(
                guiItemRenderState,
                angle,
                x, y,
                x + 16, y + 16
        );

        guiGraphics.field_59826.method_70922(spinningState);

        // Called after submitting the spinning state, with the same position and the text
        // parameter the injected method received.
        guiGraphics.method_51432(minecraft.field_1772, itemStack, x, y, text);

        // Cancelling skips the original body, so the item is not drawn a second time without
        // rotation.
        ci.cancel();
    }
}
