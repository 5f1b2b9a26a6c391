/*
 * Resolves an item's GUI model, snapshots the current pose and scissor, and wraps them with an
 * angle and 16-pixel bounds.
 */
package now.spinning.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.item.TrackingItemStackRenderState;
import net.minecraft.client.renderer.state.gui.GuiItemRenderState;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2f;

public final class SpinningRenderUtil {
    private SpinningRenderUtil() {
    }

    /**
     * Resolves the model in the GUI display context for the client's current level and player.
     */
    public static SpinningItemRenderState build(final GuiGraphicsExtractor graphics, final ItemStack itemStack, final int x, final int y, final float angle) {
        final Minecraft minecraft = Minecraft.getInstance();
        final TrackingItemStackRenderState itemStackRenderState = new TrackingItemStackRenderState();
        minecraft.getItemModelResolver().updateForTopItem(itemStackRenderState, itemStack, ItemDisplayContext.GUI, minecraft.level, minecraft.player, 0);

        // Copying the pose means later changes to the graphics pose leave this state unchanged.
        final GuiItemRenderState guiItemRenderState = new GuiItemRenderState(
            new Matrix3x2f(graphics.pose()),
            itemStackRenderState,
            x,
            y,
            graphics.scissorStack.peek()
        );

        // Bounds form a 16 by 16 square, so x=10, y=20 gives corners (10,20) and (26,36).
        return new SpinningItemRenderState(guiItemRenderState, angle, x, y, x + 16, y + 16);
    }
}
