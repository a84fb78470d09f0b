/*
 * EventBus message sent when the app comes back to the front (hot start).
 */
package com.galranex.ydykj.bean

class HotSetUpToFront
