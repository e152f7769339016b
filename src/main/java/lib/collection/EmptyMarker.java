package lib.collection;

/**
 * 空类
 */

class EmptyMarker {
}
