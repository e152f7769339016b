/*
 * Abstract base for list items; leaves getViewType to each subclass.
 */
package com.pridano.edu.adapter.item;

public abstract class BaseItem implements ViewTyped {
}
