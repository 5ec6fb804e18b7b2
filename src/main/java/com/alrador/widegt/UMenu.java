/*
 * An empty class with no fields or methods, holding no state.
 */
package com.alrador.widegt;

public class UMenu {
}
