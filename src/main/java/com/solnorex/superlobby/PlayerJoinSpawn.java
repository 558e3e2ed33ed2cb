/*
 * Declares an empty public class with no fields or methods.
 */
package com.solnorex.superlobby;

public class PlayerJoinSpawn
{
}
