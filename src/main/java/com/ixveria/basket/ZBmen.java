package com.ixveria.basket;

/**
 * The same man on the 330x550 screen, where the items vanish at y 467.
 */
public class ZBmen extends Bmen {
    public ZBmen() {
        super(330, 4, 42, 427, 15, 40);
    }
}
