// Stand-in for Minecraft's Tesselator: nothing is drawn.
package com.mojang.blaze3d.vertex;

public class Tesselator {
}
