/*
 * Lets code call class_465's method_2387, which takes a slot and mouse coordinates and returns a
 * boolean, by casting a class_465 instance to this interface.
 */
package now.spinning.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1735;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public interface AbstractContainerScreenInvoker {
    @Invoker("method_2387")
    boolean nowSpinning$isHovering(class_1735 slot, double mouseX, double mouseY);
}
