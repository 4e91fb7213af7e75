package se.velrivik.livescore.model.remote.old_entities;

/**
 * One team's player averages in a head-to-head: age and height, as MatchHeadToHeadRequest reads
 * them from "player_averages". Each stays null until set.
 */
public class PlayerAverages {

    private Float age;
    private Float height;

    public Float getAge() {
        return age;
    }

    public void setAge(Float age) {
        this.age = age;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }
}
