package com.alrador.widegt.circleMenu;

/**
 * The layout an IMenu is set into. Nothing in the app builds one yet.
 */
public class FilterMenuLayout {
}
