package com.calvofen.jesus.item;

/**
 * EventBus event posted after a picture's like was toggled.
 */
public class FavoritesChangeEvent {
}
