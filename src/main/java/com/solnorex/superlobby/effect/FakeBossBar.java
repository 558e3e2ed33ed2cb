package com.solnorex.superlobby.effect;

/**
 * The interface sets no range for progress and no required order among send, destroy and isSend.
 */
public interface FakeBossBar{

    /**
     * Set the name.
     *
     * @param name the name
     */
    void setName(String name);

    /**
     * Destroy the boss bar
     */
    void destroy();

    /**
     * Send this boss bar
     */
    void send();

    /**
     * Get the progress
     *
     * @return the progress
     */
    float getProgress();

    /**
     * Get if is display
     *
     * @return is display
     */
    boolean isSend();

    /**
     * Set the progress
     *
     * @param va the value
     */
    void setProgress(float va);

}
