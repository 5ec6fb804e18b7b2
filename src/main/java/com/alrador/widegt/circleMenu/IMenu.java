/*
 * Contract for a FilterMenuLayout-bound menu that expands, collapses or toggles, with optional
 * animation.
 */
package com.alrador.widegt.circleMenu;

public interface IMenu {
    void setMenuLayout(FilterMenuLayout floatingMenuLayout);

    void toggle(boolean animate);

    void expand(boolean animate);

    void collapse(boolean animate);
}
