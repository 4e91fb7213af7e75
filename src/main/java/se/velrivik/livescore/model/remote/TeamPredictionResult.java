/*
 * Pairs a team with a float prediction result and converts that result to and from an integer form
 * scaled by 1000.
 */
package se.velrivik.livescore.model.remote;

public class TeamPredictionResult {

    private Team team;
    private Float result;

    public TeamPredictionResult(Team team, Float result) {
        this.team = team;
        this.result = result;
    }

    public TeamPredictionResult() {
    }

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public Float getResult() {
        return result;
    }

    public void setResult(Float result) {
        this.result = result;
    }

    /**
     * Scales by 1000 and rounds to the nearest integer, e.g. 0.6667 gives 667. The result must be
     * non-null, since it is unboxed here.
     */
    public Integer getDatabaseNumber() {
        return Math.round(1000f * result);
    }

    /**
     * Reverses getDatabaseNumber, e.g. 667 gives 0.667; a null number sets the result to 0.
     */
    public void setNumberFromDatabae(Integer number) {
        if (number!=null){
            result = number/1000f;
        }else{
            result = 0f;
        }
    }

    @Override
    public String toString() {
        return "TeamPredictionResult [team=" + team + ", result=" + result + "]";
    }

}
