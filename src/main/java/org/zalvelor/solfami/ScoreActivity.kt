package org.zalvelor.solfami

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import java.util.Random

class ScoreActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_score)
        val graphView: GraphView = findViewById(R.id.graph_view)
        val tv_record: TextView = findViewById(R.id.tv_record)
        var recordData = ""
        var top_avg = 0.0F
        var top_points = 0.0F
        // The list stores the data
        val times: MutableList<DataPoint> = ArrayList()
        val games = SharedPrefHelper.getGames()
        var counter = 0
        // Get all the data ad put it on the list to pass to graphView
        for (game in games) {
            // Sessions with no games are skipped, so the average never divides by zero.
            if (game.games==0) continue
            val avg = game.score.toFloat() / game.games
            val points = game.score.toFloat()
            // Compare the current session with all the other ones in order to store the max value as a record
            if (avg >= top_avg && points > top_points) {
                top_avg = avg
                top_points = points
                recordData = "Record: $game"
            }
            // The average is scaled by 20 and truncated, so 2.57 becomes 51. Counter only advances
            // for included sessions, so x values stay contiguous.
            times.add(DataPoint(counter, (avg * 20).toInt(), "$game"))
            counter++
            LogHelper.log("Game $counter: $game")
        }
        // Show the record and pass the points to the graph
        tv_record.text = recordData

        graphView.setData(times)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun generateRandomDataPoints(): List<DataPoint> {

            // Define the range of the random values
            val random = Random()

            // Create a mutable list to store the generated data points
            val dataPoints = mutableListOf<DataPoint>()

            // Generate n random data points
            for (i in 0..20) {
                dataPoints.add(
                    DataPoint(
                        i,
                        (random.nextInt(50)+1),
                        "aa")
                )// Adding 1 to the value to ensure it's not zero
            }

            return dataPoints
        }

}
