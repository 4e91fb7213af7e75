/*
 * Joins the toolbar, bottom bar and bet builder contracts into one type.
 */
package se.velrivik.livescore.core

interface BarsHolder :
    ToolbarAware,
    BottomBarAware,
    BetBuilderAware
