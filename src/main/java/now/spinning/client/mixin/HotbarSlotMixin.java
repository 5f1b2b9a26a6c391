/*
 * Intercepts method_1762 at its start and lets the original run unless the slot's stack is exactly
 * the player's selected stack. For that stack it fills an item render state, wraps it with a
 * time-based angle in a SpinningItemRenderState and submits it through the graphics object. It
 * then calls method_51431 and cancels the original.
 */
package now.spinning.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11245;
import net.minecraft.class_11540;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_811;
import net.minecraft.class_9779;

import now.spinning.client.render.SpinningItemRenderState;

import org.joml.Matrix3x2f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * <p>Replaces the selected-hotbar item rendering with a spinning variant.
 * Targets {@code method_1762}, the helper that draws each hotbar slot. When the
 * slot's stack is the player's selected item, it is rendered with continuous
 * rotation via {@link SpinningItemRenderState}.</p>
 */
@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public abstract class HotbarSlotMixin {

    /**
     * One rotation lasts 2000 ms, kept separately from the copy in FloatingItemMixin.
     */
    private static final long NOW_SPINNING$PERIOD_MS = 2000L;

    @Inject(method = "method_1762", at = @At("HEAD"), cancellable = true)
    private void nowSpinning$renderSlot(
            class_332 guiGraphics,
            int x, int y,
            class_9779 deltaTracker,
            class_1657 player,
            class_1799 itemStack,
            int seed,
            CallbackInfo ci) {
        // Empty stacks return without cancelling, so the original method draws them.
        if (itemStack.method_7960()) return;

        class_1799 selectedItem = player.method_31548().method_7391();
        // Reference comparison, not equality, so an equal but separate stack in another slot is
        // left to the original method and does not spin.
        if (itemStack != selectedItem) return;

        class_310 minecraft = class_310.method_1551();

        class_11540 renderState = new class_11540();
        // Filled with display context field_4317, the client's field_1687 and field_1724, and a
        // seed of 0 rather than the slot's seed parameter.
        minecraft.method_65386().method_65598(
                renderState,
                itemStack,
                class_811.field_4317,
                minecraft.field_1687,
                minecraft.field_1724,
                0
        );

        class_11245 guiItemRenderState = new class_11245(
                itemStack.method_7909().method_63680().toString(),
                new Matrix3x2f(guiGraphics.method_51448()),
                renderState,
                x, y,
                guiGraphics.field_44659.method_70863()
        );

        // For example, at 1500 ms into the cycle, 1500 / 2000 * 360 = 270 degrees.
        float angle = (float) (System.currentTimeMillis() % NOW_SPINNING$PERIOD_MS)
                / NOW_SPINNING$PERIOD_MS * 360.0F;

        SpinningItemRenderState spinningState = new SpinningItemRenderState(
                guiItemRenderState,
                angle,
                x, y,
                x + 16, y + 16
        );

        guiGraphics.field_59826.method_70922(spinningState);

        // Runs after the spinning state is submitted, using the font field, stack and slot
        // position.
        guiGraphics.method_51431(minecraft.field_1772, itemStack, x, y);

        // Cancelling prevents the original body from drawing the selected item again.
        ci.cancel();
    }
}
