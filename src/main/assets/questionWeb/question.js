// Shared by the question pages: draws a stem with options A-D, lets the user pick one, and marks
// the right and the picked option. Each page wires these to window.android (the app's bridge).
var picked = '';
var locked = false;

function letters() {
    return ['A', 'B', 'C', 'D'];
}

// Fills #stem, #options and #explain. Empty options are left out. The texts may hold HTML.
function drawQuestion(stem, a, b, c, d, explain) {
    picked = '';
    locked = false;
    document.getElementById('stem').innerHTML = stem;
    var texts = [a, b, c, d];
    var box = document.getElementById('options');
    box.innerHTML = '';
    for (var i = 0; i < 4; i++) {
        if (!texts[i]) {
            continue;
        }
        var el = document.createElement('div');
        el.className = 'option';
        el.id = 'option' + letters()[i];
        el.setAttribute('data-letter', letters()[i]);
        el.innerHTML = '<span class="letter">' + letters()[i] + '.</span>' + texts[i];
        el.onclick = function () {
            if (!locked) {
                pick(this.getAttribute('data-letter'));
                if (window.onPick) {
                    window.onPick(picked);
                }
            }
        };
        box.appendChild(el);
    }
    var ex = document.getElementById('explain');
    if (ex) {
        ex.innerHTML = explain ? '解析：' + explain : '';
        ex.style.display = 'none';
    }
    var res = document.getElementById('result');
    if (res) {
        res.innerHTML = '';
    }
    window.scrollTo(0, 0);
}

function pick(letter) {
    picked = (letter || '').toUpperCase();
    var all = document.querySelectorAll('.option');
    for (var i = 0; i < all.length; i++) {
        all[i].className = all[i].getAttribute('data-letter') === picked ? 'option picked' : 'option';
    }
}

// Marks the right option green and a different picked one red, shows the explanation and a
// line saying whether the pick was right. Returns true when it was.
function markResult(right, mine) {
    locked = true;
    right = (right || '').toUpperCase();
    mine = (mine || '').toUpperCase();
    var all = document.querySelectorAll('.option');
    for (var i = 0; i < all.length; i++) {
        var l = all[i].getAttribute('data-letter');
        if (right.indexOf(l) >= 0) {
            all[i].className = 'option right';
        } else if (l === mine) {
            all[i].className = 'option wrong';
        } else {
            all[i].className = 'option';
        }
    }
    var ex = document.getElementById('explain');
    if (ex && ex.innerHTML) {
        ex.style.display = 'block';
    }
    var ok = mine !== '' && mine === right;
    var res = document.getElementById('result');
    if (res) {
        res.innerHTML = '正确答案：' + right + (mine ? '　你的答案：' + mine : '');
    }
    return ok;
}
