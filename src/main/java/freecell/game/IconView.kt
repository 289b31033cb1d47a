/*
 * Builds a round icon button: the icon, tinted brown, goes in the icon layer, and the up, down and
 * disabled layers each get two stacked circles. div picks the slot-based size and thickness.
 */
package freecell.game

import engine.ChoiceButton
import engine.Circle
import engine.DisplayGroup
import engine.Sprite
import engine.TextStyle

class IconView(parent: DisplayGroup?, icon: TextStyle, div: Boolean)
    : ChoiceButton(parent, DisplayGroup(), DisplayGroup(), DisplayGroup(), content = DisplayGroup()) {

    init {
        val iconContainer = iconLayer() as DisplayGroup
        iconContainer.addChild(Sprite(iconContainer, icon).apply { setColor(Colors.brown) })
        // The ads icon gets an extra orange line overlay.
        if (icon == Resources.adsIcon) {
            iconContainer.addChild(Sprite(iconContainer, Resources.line45Icon).apply { setColor(Colors.orange) })
        }

        // With radius 40 and thickness 4, up and disabled states show a 4-unit orange ring around
        // a light-orange disc, while the pressed layer is solid orange.
        val radius = (if (div) Dimens.slotWidth else Dimens.headerOffset) * 0.5f
        val thickness = if (div) Dimens.dragThreshold else Dimens.fanOffset

        val cont = upLayer() as DisplayGroup
        cont.addChild(Circle(cont, radius, Colors.orange))
        cont.addChild(Circle(cont, radius - thickness, Colors.lightOrange))

        val contPress = downLayer() as DisplayGroup
        contPress.addChild(Circle(contPress, radius, Colors.orange))
        contPress.addChild(Circle(contPress, radius - thickness, Colors.orange))

        val contDisabled = disabledLayer() as DisplayGroup
        contDisabled.addChild(Circle(contDisabled, radius, Colors.orange))
        contDisabled.addChild(Circle(contDisabled, radius - thickness, Colors.lightOrange))
    }
}
