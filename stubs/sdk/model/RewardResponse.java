// Stand-in for the news SDK's answer to a reward report (model.RewardResponse); its content is not read.
package model;

public class RewardResponse {
}
