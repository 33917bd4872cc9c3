/*
 * Holds one player's four pawns; mainId, from 1 to 4, picks the home corner and, through MyImage,
 * the board path. The constructor builds the four pawns at home (path -1), attaches a
 * PawnsListener to each and places them in their home slots with drawDefult. For each roll,
 * addActionInPawns rings and enables the pawns that may move, and removeAction clears every ring
 * afterwards. Other helpers count or pick movable pawns with PlayScreen.diceValue, find the
 * furthest one, give home slot positions and keep the last two dice values to spot repeated sixes.
 * A move is allowed only while path plus the dice value stays at or below 57.
 */
package com.renridex.ludo;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class Pawns_Goti {
    public final int mainId;
    MyImage child1, child2, child3, child4;
    Vector2 vector = new Vector2();
    /**
     * Read by PawnsListener after a pawn leaves home: when true, diceRotated is called to continue
     * the turn without a tap.
     */
    boolean isSystemChaal;
    boolean isRutern;
    boolean isParentActive;

    int winCounter;

    boolean isBoolReturn;

    public Pawns_Goti(String color, Group group, int mainId) {
        this.mainId = mainId;

        // Pawns start below the screen and untouchable; drawDefult at the end of the constructor
        // moves them to their home slots.
        child1 = MyActor.getMyImage(this, "pawns/" + color + ".png", 0, -100f, 38f, 58f,
                1f, 1f, 1, -1, true, Touchable.disabled, group);
        child2 = MyActor.getMyImage(this, "pawns/" + color + ".png", 0, -100, 38f, 58f,
                1f, 1f, 2, -1, true, Touchable.disabled, group);
        child3 = MyActor.getMyImage(this, "pawns/" + color + ".png", 0, -100, 38f, 58f,
                1f, 1f, 3, -1, true, Touchable.disabled, group);
        child4 = MyActor.getMyImage(this, "pawns/" + color + ".png", 0, -100, 38f, 58f,
                1f, 1f, 4, -1, true, Touchable.disabled, group);

        child1.addListener(new PawnsListener(child1));
        child2.addListener(new PawnsListener(child2));
        child3.addListener(new PawnsListener(child3));
        child4.addListener(new PawnsListener(child4));
        drawDefult();
    }


    /**
     * Holds the previous and the latest value passed to inside3Six, oldest first.
     */
    int[] tripleSix = new int[]{0, 0};

    /**
     * Shifts the window by one; for example {0, 6} followed by 6 becomes {6, 6}.
     */
    public void inside3Six(int value) {
        tripleSix[0] = tripleSix[1];
        tripleSix[1] = value;
    }

    public boolean checkFor3Six(int value) {
        // The result depends only on tripleSix: true when both stored values are 6, for example
        // after inside3Six(6) twice in a row.
        if (tripleSix[0] == tripleSix[1]) {
            if (tripleSix[0] == 6) {
                return true;
            }
        }
        return false;
    }

    public boolean isChildRunning(MyImage child, int diceValue) {
        // path > 0 leaves out home pawns (-1) and path 0; for example path 54 with 3 gives 57 and
        // is allowed, but with 4 gives 58 and is not.
        if (child.path > 0 && child.path + diceValue <= 57) {
            return true;
        }
        return false;
    }


    /**
     * Picks, from the pawns argument rather than this object, the movable pawn with the highest
     * path; the >= tests give ties to the lower-numbered child. For example paths 10, 30, 30 and
     * -1 with value 5 return child2, and null comes back when no pawn can move.
     */
    public MyImage hightPath(Pawns_Goti pawns, int value) {

        boolean pcl1 = isChildRunning(pawns.child1, value);
        boolean pcl2 = isChildRunning(pawns.child2, value);
        boolean pcl3 = isChildRunning(pawns.child3, value);
        boolean pcl4 = isChildRunning(pawns.child4, value);

        if (pcl1 && (!pcl2 || pawns.child1.path >= pawns.child2.path)
                && (!pcl3 || pawns.child1.path >= pawns.child3.path)
                && (!pcl4 || pawns.child1.path >= pawns.child4.path)) {
            return pawns.child1;
        }

        if (pcl2 && (!pcl1 || pawns.child2.path >= pawns.child1.path)
                && (!pcl3 || pawns.child2.path >= pawns.child3.path)
                && (!pcl4 || pawns.child2.path >= pawns.child4.path)) {
            return pawns.child2;
        }

        if (pcl3 && (!pcl1 || pawns.child3.path >= pawns.child1.path)
                && (!pcl2 || pawns.child3.path >= pawns.child2.path)
                && (!pcl4 || pawns.child3.path >= pawns.child4.path)) {
            return pawns.child3;
        }

        if (pcl4 && (!pcl1 || pawns.child4.path >= pawns.child1.path)
                && (!pcl2 || pawns.child4.path >= pawns.child2.path)
                && (!pcl3 || pawns.child4.path >= pawns.child3.path)) {
            return pawns.child4;
        }
        return null;
    }

    /**
     * Only pawns at home are moved; each player's four slots form a square, for example x 48 or
     * 110 and y 251 or 314 for mainId 1.
     */
    public void drawDefult() {
        if (mainId == 1) {
            if (child1.path == -1) {
                child1.setPosition(48, 251);
            }
            if (child2.path == -1) {
                child2.setPosition(48, 314);
            }
            if (child3.path == -1) {
                child3.setPosition(110, 314);
            }
            if (child4.path == -1) {
                child4.setPosition(110, 251);
            }
        } else if (mainId == 2) {
            if (child1.path == -1) {
                child1.setPosition(48, 537);
            }
            if (child2.path == -1) {
                child2.setPosition(48, 600);
            }
            if (child3.path == -1) {
                child3.setPosition(110, 600);
            }
            if (child4.path == -1) {
                child4.setPosition(110, 537);
            }
        } else if (mainId == 3) {
            if (child1.path == -1) {
                child1.setPosition(332, 537);
            }
            if (child2.path == -1) {
                child2.setPosition(332, 600);
            }
            if (child3.path == -1) {
                child3.setPosition(394, 600);
            }
            if (child4.path == -1) {
                child4.setPosition(394, 537);
            }
        } else if (mainId == 4) {
            if (child1.path == -1) {
                child1.setPosition(332, 251);
            }
            if (child2.path == -1) {
                child2.setPosition(332, 314);
            }
            if (child3.path == -1) {
                child3.setPosition(394, 314);
            }
            if (child4.path == -1) {
                child4.setPosition(394, 251);
            }
        }
    }

    /**
     * Returns the home slot that drawDefult uses for the pawn whose id matches
     * PlayScreen.PawnsReversImage.id, or null for an unmatched id or mainId. The same vector
     * object is returned each time and overwritten by the next call, so a caller that keeps it
     * must copy it.
     */
    public Vector2 getDrawDefult() {
        if (mainId == 1) {
            if (PlayScreen.PawnsReversImage.id == 1) {
                return vector.set(48, 251);
            } else if (PlayScreen.PawnsReversImage.id == 2) {
                return vector.set(48, 314);
            } else if (PlayScreen.PawnsReversImage.id == 3) {
                return vector.set(110, 314);
            } else if (PlayScreen.PawnsReversImage.id == 4) {
                return vector.set(110, 251);
            }
        } else if (mainId == 2) {
            if (PlayScreen.PawnsReversImage.id == 1) {
                return vector.set(48, 537);
            } else if (PlayScreen.PawnsReversImage.id == 2) {
                return vector.set(48, 600);
            } else if (PlayScreen.PawnsReversImage.id == 3) {
                return vector.set(110, 600);
            } else if (PlayScreen.PawnsReversImage.id == 4) {
                return vector.set(110, 537);
            }
        } else if (mainId == 3) {
            if (PlayScreen.PawnsReversImage.id == 1) {
                return vector.set(332, 537);
            } else if (PlayScreen.PawnsReversImage.id == 2) {
                return vector.set(332, 600);
            } else if (PlayScreen.PawnsReversImage.id == 3) {
                return vector.set(394, 600);
            } else if (PlayScreen.PawnsReversImage.id == 4) {
                return vector.set(394, 537);
            }
        } else if (mainId == 4) {
            if (PlayScreen.PawnsReversImage.id == 1) {
                return vector.set(332, 251);
            } else if (PlayScreen.PawnsReversImage.id == 2) {
                return vector.set(332, 314);
            } else if (PlayScreen.PawnsReversImage.id == 3) {
                return vector.set(394, 314);
            } else if (PlayScreen.PawnsReversImage.id == 4) {
                return vector.set(394, 251);
            }
        }
        return null;
    }

    /**
     * Uses the same test as isChildRunning with PlayScreen.diceValue, so the count runs from 0 to
     * 4 and home pawns never count.
     */
    public static int checkChildActive(Pawns_Goti pawn) {
        int counter = 0;
        if (pawn.child1.path > 0 && pawn.child1.path + PlayScreen.diceValue <= 57) {
            counter++;
        }
        if (pawn.child2.path > 0 && pawn.child2.path + PlayScreen.diceValue <= 57) {
            counter++;
        }
        if (pawn.child3.path > 0 && pawn.child3.path + PlayScreen.diceValue <= 57) {
            counter++;
        }
        if (pawn.child4.path > 0 && pawn.child4.path + PlayScreen.diceValue <= 57) {
            counter++;
        }
        return counter;
    }

    /**
     * Returns the first movable pawn in child order, or null when none can move.
     */
    public static MyImage retunSingleChild(Pawns_Goti pawn) {
        if (pawn.child1.path > 0 && pawn.child1.path + PlayScreen.diceValue <= 57) {
            return pawn.child1;
        } else if (pawn.child2.path > 0 && pawn.child2.path + PlayScreen.diceValue <= 57) {
            return pawn.child2;
        } else if (pawn.child3.path > 0 && pawn.child3.path + PlayScreen.diceValue <= 57) {
            return pawn.child3;
        } else if (pawn.child4.path > 0 && pawn.child4.path + PlayScreen.diceValue <= 57) {
            return pawn.child4;
        }
        return null;
    }

    /**
     * On a six, home pawns get a ring and touch as well, then sixHints handles pawns on the board.
     * The returned value comes only from sixHints, so a six with all four pawns at home returns
     * false even though those pawns are now enabled.
     */
    public boolean addActionInPawns(final int value) {
        if (value == 6) {
            if (child1.path == -1) {
                child1.addMyAction();
                child1.setTouchable(Touchable.enabled);
            }
            if (child2.path == -1) {
                child2.addMyAction();
                child2.setTouchable(Touchable.enabled);
            }
            if (child3.path == -1) {
                child3.addMyAction();
                child3.setTouchable(Touchable.enabled);
            }
            if (child4.path == -1) {
                child4.addMyAction();
                child4.setTouchable(Touchable.enabled);
            }

            return sixHints(value);
        }
        return hintsOfPawns(value);
    }

    public boolean sixHints(final int value) {
        // Reset on each call so the result covers only this roll.
        isBoolReturn = false;
        // Unlike isChildRunning, path 0 counts here, so any pawn not at home that would not pass
        // 57 is ringed and enabled.
        if (child1.path >= 0 && child1.path + value <= 57) {
            child1.addMyAction();
            child1.setTouchable(Touchable.enabled);
            isBoolReturn = true;
        }
        if (child2.path >= 0 && child2.path + value <= 57) {
            child2.addMyAction();
            child2.setTouchable(Touchable.enabled);
            isBoolReturn = true;
        }
        if (child3.path >= 0 && child3.path + value <= 57) {
            child3.addMyAction();
            child3.setTouchable(Touchable.enabled);
            isBoolReturn = true;
        }
        if (child4.path >= 0 && child4.path + value <= 57) {
            child4.addMyAction();
            child4.setTouchable(Touchable.enabled);
            isBoolReturn = true;
        }
        return isBoolReturn;
    }

    public boolean hintsOfPawns(final int value) {
        // Same test as sixHints: every pawn not at home whose path plus value stays at or below 57
        // becomes playable, and the result says whether any did.
        isRutern = false;
        if (child1.path >= 0 && child1.path + value <= 57) {
            child1.addMyAction();
            child1.setTouchable(Touchable.enabled);
            isRutern = true;
        }
        if (child2.path >= 0 && child2.path + value <= 57) {
            child2.addMyAction();
            child2.setTouchable(Touchable.enabled);
            isRutern = true;
        }
        if (child3.path >= 0 && child3.path + value <= 57) {
            child3.addMyAction();
            child3.setTouchable(Touchable.enabled);
            isRutern = true;
        }
        if (child4.path >= 0 && child4.path + value <= 57) {
            child4.addMyAction();
            child4.setTouchable(Touchable.enabled);
            isRutern = true;
        }
        return isRutern;
    }

    /**
     * Works only because every pawn here comes from the constructor that creates a ring; a MyImage
     * without a ring would fail in deleteAllAction.
     */
    public void removeAction() {
        child1.deleteAllAction();
        child2.deleteAllAction();
        child3.deleteAllAction();
        child4.deleteAllAction();
    }
}
